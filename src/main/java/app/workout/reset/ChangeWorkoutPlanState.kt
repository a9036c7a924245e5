/*
 * Holds the change-workout-plan screen's visibility and change flags and the chosen training
 * location, plus a plan type keyed by a string id.
 */
package app.workout.reset

import app.fitness.TrainingLocation

data class ChangeWorkoutPlanState(
    val isCalisthenicsEnabled: Boolean = false,
    val hasChanges: Boolean = false,
    val environment: TrainingLocation = TrainingLocation.GYM,
    val isVisible: Boolean = false,
) {
    enum class WorkoutPlanType(val id: String) {
        HOME(id = "home"),
        GYM(id = "gym"),
        HOME_CALISTHENICS(id = "home_calisthenics");

        companion object {
            /**
             * An id matching no entry falls back to HOME, so "park" gives HOME.
             */
            fun fromId(id: String): WorkoutPlanType = entries.firstOrNull { it.id == id } ?: HOME
        }
    }
}
