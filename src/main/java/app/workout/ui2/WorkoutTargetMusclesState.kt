/*
 * Pairs a target-muscle group with whether it is selected.
 */
package app.workout.ui2

data class WorkoutTargetMusclesState(
    val group: WorkoutTargetMusclesGroup,
    val isSelected: Boolean,
)
