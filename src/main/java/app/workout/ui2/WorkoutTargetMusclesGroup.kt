/*
 * Defines the three target-muscle groups, each with a snake_case key and a MuscleRes label
 * resource id.
 */
package app.workout.ui2

import app.workout5.MuscleRes

enum class WorkoutTargetMusclesGroup(
    val value: String,
    val labelRes: Int
) {
    FULL_BODY(
        value = "full_body",
        labelRes = MuscleRes.fullBodyLabel
    ),
    UPPER_BODY(
        value = "upper_body",
        labelRes = MuscleRes.upperBodyLabel
    ),
    LOWER_BODY(
        value = "lower_body",
        labelRes = MuscleRes.lowerBodyLabel
    );

    companion object {
        /**
         * Exact key match: "upper_body" gives UPPER_BODY, and any other string gives null.
         */
        fun fromValue(value: String): WorkoutTargetMusclesGroup? {
            return WorkoutTargetMusclesGroup.entries.firstOrNull { it.value == value }
        }
    }
}
