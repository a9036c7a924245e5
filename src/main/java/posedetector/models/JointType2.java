/*
 * Six joint constants; ENTRIES wraps values() as a Kotlin EnumEntries list in declaration order.
 */
package posedetector.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum JointType2 {
    ANKLE,
    KNEE,
    HIP,
    WRIST,
    ELBOW,
    SHOULDER;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

}
