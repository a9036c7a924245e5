/*
 * Turns the current scan step into the camera screen's UI state: which body contour to draw, which
 * timer, turn, shot and intro overlays show, whether the scan is complete and whether a photo
 * should be taken now. mapToViewState reads only the given state.
 */
package coach.zing.fitness.feature.body.scan.camera

import app.quadevio.camera.QuadeVioCameraUiState
import coach.zing.fitness.feature.body.scan.camera.QuadeVioCameraState.Step
import app.jalvebex.ScanDrawableIds

class CameraStateMapper {

    /**
     * The timer shows in both front get-ready steps and in the side get-ready step. The shot
     * overlay and makeShot are driven by the same two shot steps. For example, FRONT_SHOT yields
     * frontSelectedContour with the overlay on and makeShot true.
     */
    fun mapToViewState(state: QuadeVioCameraState): QuadeVioCameraUiState =
        QuadeVioCameraUiState(
            contourImage = when (state.currentStep) {
                // INTRO_DIALOG reuses the front get-ready contour, so the front outline already
                // shows while the intro dialog is visible.
                Step.INTRO_DIALOG -> ScanDrawableIds.frontGetReadyContour
                Step.FRONT_GET_READY -> ScanDrawableIds.frontGetReadyContour
                Step.FRONT_GET_READY_TIMER -> ScanDrawableIds.frontGetReadyContour
                Step.FRONT_SELECTED -> ScanDrawableIds.frontSelectedContour
                Step.FRONT_SHOT -> ScanDrawableIds.frontSelectedContour
                Step.TURN_LEFT -> 0
                Step.SIDE_GET_READY -> ScanDrawableIds.sideGetReadyContour
                Step.SIDE_SELECTED -> ScanDrawableIds.sideSelectedContour
                Step.SIDE_SHOT -> ScanDrawableIds.sideSelectedContour
                Step.COMPLETE -> 0
            },
            isTimerVisible = listOf(
                Step.FRONT_GET_READY,
                Step.FRONT_GET_READY_TIMER,
                Step.SIDE_GET_READY,
            ).contains(state.currentStep),

            timerValue = state.timerValue,
            isTurnVisible = state.currentStep in listOf(Step.TURN_LEFT),
            isShotOverlayVisible = state.currentStep in listOf(Step.FRONT_SHOT, Step.SIDE_SHOT),
            isComplete = state.currentStep in listOf(Step.COMPLETE),
            isIntroDialogVisible = state.currentStep == Step.INTRO_DIALOG,

            makeShot = state.currentStep in listOf(Step.FRONT_SHOT, Step.SIDE_SHOT),
        )
}
