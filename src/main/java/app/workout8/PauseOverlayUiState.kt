/*
 * Immutable UI state for the pause overlay, defaulting to hidden with empty button titles.
 */
package app.workout8

data class PauseOverlayUiState(
    val isVisible: Boolean = false,
    val contentIsVisible: Boolean = false,
    val isSkipButtonVisible: Boolean = false,
    val skipBtnTitle: String = "",
    val endWorkoutBtnTitle: String = "",
)
