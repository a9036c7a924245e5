/*
 * Pairs an ExerciseMuscle with whether it is currently selected.
 */
package app.workout.ui2

import app.workout.progress.ExerciseMuscle

data class WorkoutTargetMuscleLoadState(
    val muscle: ExerciseMuscle,
    val isSelected: Boolean,
)
