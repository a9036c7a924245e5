/*
 * Holds what the finish screen renders; the defaults mean no text, no video and not yet started.
 */
package workout.finish

import app.workout8.VideoReadyUiState

data class WorkoutFinishUiState(
    val leftText: String = "",
    val rightText: String = "",
    val videoUrl: String = "",
    val videoReady: VideoReadyUiState = VideoReadyUiState(),
    val isStarted: Boolean = false
)
