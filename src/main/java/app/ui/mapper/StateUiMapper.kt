package app.ui.mapper

import app.measurement.ResourceProvider
import app.workout.SetPart
import app.workout8.PauseOverlayUiState
import app.workout8.WorkoutFlowState
import app.workout8.WorkoutScreenState
import coach.zing.fitness.R

/**
 * The workout host's flow state as its screens show it: the page, the pause overlay (whose skip
 * button skips a warm-up or cool-down only), the pager locked while paused or finished, and the
 * end-workout dialog.
 */
class StateUiMapper(private val resourceProvider: ResourceProvider) {
    fun map(state: WorkoutFlowState): WorkoutScreenState {
        val skipTitle = when (state.exerciseType) {
            SetPart.WARMUP -> resourceProvider.getString(R.string.workout_pause_skip_warmup)
            SetPart.COOL_DOWN -> resourceProvider.getString(R.string.workout_pause_skip_cooldown)
            else -> ""
        }
        return WorkoutScreenState(
            pageIndex = state.currentPageNumber,
            pauseOverlayState = PauseOverlayUiState(
                isVisible = state.isPauseOverlayVisible,
                contentIsVisible = state.isPauseOverlayVisible && !state.isEndWorkoutDialogVisible,
                isSkipButtonVisible = state.exerciseType.isWarmupOrCooldown(),
                skipBtnTitle = skipTitle,
                endWorkoutBtnTitle = resourceProvider.getString(R.string.workout_pause_end),
            ),
            isInteractive = !state.isPauseOverlayVisible && !state.isFlowCompleted,
            isRestarting = state.isEndWorkoutDialogVisible,
            showsIntro = !state.isFlowCompleted,
        )
    }
}
