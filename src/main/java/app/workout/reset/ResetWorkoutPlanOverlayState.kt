/*
 * Immutable state holding an optional plan type and two flags, all defaulting to null or false.
 */
package app.workout.reset

import app.workout.reset.ChangeWorkoutPlanState.WorkoutPlanType

data class ResetWorkoutPlanOverlayState(
    val selectedSection: WorkoutPlanType? = null,
    val switchFromCalisthenics: Boolean = false,
    val isVisible: Boolean = false
)
