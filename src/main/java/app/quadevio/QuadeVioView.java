/*
 * Two view orientations, FRONT and SIDE, with their entries held as Kotlin EnumEntries.
 */
package app.quadevio;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum QuadeVioView {
    FRONT,
    SIDE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
