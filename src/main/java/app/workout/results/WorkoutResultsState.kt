/*
 * Gathers what the workout results screen shows: the environment, header, progress, an optional
 * muscle-load image vector, the after-workout flag, primary and secondary muscles, and exercise
 * sections. Every field has a default, so an empty instance means the gym with no data loaded.
 */
package app.workout.results

import androidx.compose.ui.graphics.vector.ImageVector as MuscleLoadVector
import app.workout.MuscleGroup as Muscle
import app.workout.Environment
import app.workout.progress.WorkoutProgressState

data class WorkoutResultsState(
    val workoutEnvironment: Environment = Environment.GYM,
    val headerState: WorkoutResultHeaderState = WorkoutResultHeaderState(),
    val progressState: WorkoutProgressState = WorkoutProgressState(),
    val muscleLoadVector: MuscleLoadVector? = null,
    val isAfterWorkout: Boolean = false,
    val primaryMuscles: List<Muscle> = emptyList(),
    val secondaryMuscles: List<Muscle> = emptyList(),
    val exerciseSections: List<WorkoutResultExerciseSectionState> = emptyList(),
)
