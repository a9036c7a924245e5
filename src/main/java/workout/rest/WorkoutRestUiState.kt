/*
 * Plain holder of the rest screen's texts and progress, empty by default.
 */
package workout.rest

import app.workout.progress.WorkoutProgressUiState

data class WorkoutRestUiState(
    val time: String = "",
    val title: String = "",
    val btnTitle: String = "",

    val progress: WorkoutProgressUiState = WorkoutProgressUiState()
)
