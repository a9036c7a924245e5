/*
 * Immutable camera-screen state; the defaults mean no contour, timer or overlays, and a
 * contourImage of 0 is skipped by contourImageLambda.
 */
package app.quadevio.camera

data class QuadeVioCameraUiState(
    val contourImage: Int = 0,
    val isTimerVisible: Boolean = false,
    val timerValue: Int = 0,
    val isTurnVisible: Boolean = false,
    val isShotOverlayVisible: Boolean = false,
    val isComplete: Boolean = false,
    val isIntroDialogVisible: Boolean = false,
    val makeShot: Boolean = false,

    )
