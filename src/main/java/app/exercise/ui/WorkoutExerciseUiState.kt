package app.exercise.ui

import app.workout.progress.WorkoutProgressUiState

/** What the home player's exercise page shows: the exercise, its clock or the rest before it. */
data class WorkoutExerciseUiState(
    val title: String = "",
    val time: String = "",
    val repeats: String = "",
    val isRest: Boolean = false,
    val restTime: String = "",
    val thumbnail: String? = null,
    val isPaused: Boolean = true,
    val progress: WorkoutProgressUiState = WorkoutProgressUiState(),
)
