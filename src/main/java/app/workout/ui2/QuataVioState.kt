/*
 * Holds the immutable screen state for setting up a custom workout; every field has a default, so
 * an empty constructor gives a gym strength setup with no muscles selected.
 */
package app.workout.ui2

import app.fitness.Gender
import app.workout.Environment
import app.workout.progress.ExerciseMuscle

/**
 * superSetsVisible defaults from the location argument, so constructing with Environment.HOME
 * gives false, but copy(location = ...) keeps the previous value unless it is passed too.
 */
data class QuataVioState(
    val location: Environment = Environment.GYM,
    val customWorkoutType: CustomWorkoutType = CustomWorkoutType.STRENGTH,
    val time: WorkoutDurationOption = WorkoutDurationOption.MIN_20,
    val gender: Gender = Gender.MALE,
    val timePresets: List<WorkoutDurationOption> = WorkoutDurationOption.defaultTimePresets(),
    val targetMuscles: List<WorkoutTargetMusclesState> =
        WorkoutTargetMusclesGroup.entries.map { WorkoutTargetMusclesState(it, isSelected = false) },
    val targetMusclesLoad: List<WorkoutTargetMuscleLoadState> =
        ExerciseMuscle.entries.map { WorkoutTargetMuscleLoadState(it, isSelected = false) },
    val intensity: WorkoutIntensity = WorkoutIntensity.MEDIUM,
    val superSetsVisible: Boolean = location == Environment.GYM,
    val superSetsEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val settingsItems: List<QuataVioSettingsItemState> = emptyList()
)
