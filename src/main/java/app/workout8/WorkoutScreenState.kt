/*
 * Plain class, not a data class, so instances compare by reference, not by fields.
 */
package app.workout8

class WorkoutScreenState(
    val pageIndex: Int = 0,
    val pauseOverlayState: PauseOverlayUiState = PauseOverlayUiState(),
    val isInteractive: Boolean = true,
    val isRestarting: Boolean = false,
    val showsIntro: Boolean = true
)
