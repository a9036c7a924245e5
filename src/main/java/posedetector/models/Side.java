/*
 * LEFT and RIGHT constants, also wrapped in a private EnumEntries list.
 */
package posedetector.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Side {
	LEFT,
	RIGHT;
	
	private final static EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
