/*
 * Pairs each custom workout type with a label and a string resource id; fromValue finds a type
 * from its label.
 */
package app.workout.ui2

import androidx.annotation.StringRes
import app.workout5.WorkoutTitleRes

enum class CustomWorkoutType(val label: String, @param:StringRes private val titleRes: Int) {
    STRENGTH("Strength", WorkoutTitleRes.STRENGTH),
    RECOVERY("Recovery", WorkoutTitleRes.RECOVERY),
    CALISTHENICS("Calisthenics", WorkoutTitleRes.CALISTHENICS),
    HIIT("hiit", WorkoutTitleRes.HIIT);

    companion object {
        /**
         * Matching is exact and case-sensitive: "hiit" gives HIIT, while "HIIT" or any unknown
         * label gives null.
         */
        fun fromValue(value: String): CustomWorkoutType? =
            CustomWorkoutType.entries.firstOrNull { it.label == value }
    }
}
