/*
 * Holds the display values for the set complete screen, with defaults so callers set only what
 * they need.
 */
package app.ui.setcomplete

import app.workout.progress.WorkoutProgressUiState

data class SetCompleteUiState(
    val iconRes: Int = 0,
    val startFrame: Int = 0,
    val iconCaption: String = "",
    val title: String = "",
    val progress: WorkoutProgressUiState = WorkoutProgressUiState(),
    val isPaused: Boolean = true,
    val description: String = "",
)
