/*
 * Backs the body scan's early-exit survey. It keeps one UI state, built once by the factory, in
 * which the user picks a single reason block and may type a comment. On skip or dismiss it sends
 * the exit to analytics and then starts the coordinator. Whether submit is enabled is recomputed
 * from the selection after every change. Skip and dismiss differ only in that skip also sends a
 * survey result marked as skipped; both then send the chosen reason, if there is one, mapped to an
 * exit-reason value.
 */
package coach.zing.fitness.feature.body.scan.feedback

import analytics.core.EventDispatcher
import analytics.events.SurveyResult
import androidx.lifecycle.ViewModel
import app.analytics.events.BodyCompositionCompleteEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.QuadeVioExitReason
import app.analytics.model.ExitReason
import app.pellalin.QuadeVioCoordinator
import app.sync.events.ScreenViewEvent
import quadevio.feedback.QuadeVioFeedbackUiState
import quadevio.feedback.QuadeVioFeedbackUiStateFactory
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class QuadeVioFeedbackViewModel(
    private val analytics: EventDispatcher,
    private val closeQuadeVioUseCase: QuadeVioCoordinator,
    mapper: QuadeVioFeedbackUiStateFactory,
) : ViewModel() {

    /**
     * Built once at construction; every later change is a copy of this value.
     */
    private val state = MutableStateFlow(mapper.createUiState())
    val uiState: StateFlow<QuadeVioFeedbackUiState> = state.asStateFlow()

    fun onSkip() {
        trackExit()
        trackEarlyExit(userSkipped = true)
        closeQuadeVioUseCase.start()
    }

    fun onCommentChanged(comment: String) {
        state.update { state.value.copy(comment = comment) }
        // Submit enablement depends only on whether a block is selected, so typing a comment never
        // enables it on its own.
        updateSubmitEnabled()
    }

    fun selectReason(
        id: Int,
    ) {
        // Single choice: each block is selected only if its code equals id, so selecting 3 among
        // codes 1 to 8 clears the other seven; an id that matches no block clears all of them and
        // disables submit.
        state.update { state ->
            state.copy(
                blocks = state.blocks
                    .map { it.copy(isSelected = it.code == id) }
                    .toImmutableList(),
            )
        }
        updateSubmitEnabled()
    }

    fun onFeedbackClosed() {
        analytics.dispatch(ScreenViewEvent(AnalyticsScreen.BODY_COMPOSITION_EXIT_FEEDBACK))
    }

    fun onDismiss() {
        trackExit()
        trackEarlyExit(userSkipped = false)
        closeQuadeVioUseCase.start()
    }

    private fun trackExit() {
        analytics.dispatch(
            BodyCompositionCompleteEvent(
                success = false,
            ),
        )
    }

    private fun trackEarlyExit(userSkipped: Boolean) {
        if (userSkipped) {
            analytics.dispatch(
                SurveyResult(
                    userSkipped = true,
                    surveyType = ExitReason.BODY_SCAN_EARLY_EXIT,
                ),
            )
        }

        // Sends at most one answer, taken from the first selected block; with no selection nothing
        // is sent here.
        state.value.blocks.firstOrNull { it.isSelected }?.let { block ->
            analytics.dispatch(
                SurveyResult(
                    userSkipped = false,
                    surveyType = ExitReason.BODY_SCAN_EARLY_EXIT,
                    surveyResponse = when (FeedbackReason.fromCode(block.code)) {
                        // fromCode returns null for a code that no entry has, and null shares the
                        // OTHER branch with OTHER_REASON; code 6, for example, resolves to
                        // COULDNT_CHANGE_INFO and is sent as CANT_CHANGE_INFO.
                        FeedbackReason.NOT_THE_RIGHT_TIME -> QuadeVioExitReason.NO_TIME
                        FeedbackReason.NO_PHOTOS -> QuadeVioExitReason.NO_PHOTOS
                        FeedbackReason.ACCURACY_CONCERN -> QuadeVioExitReason.ACCURACY
                        FeedbackReason.PRIVACY_CONCERN -> QuadeVioExitReason.PRIVACY
                        FeedbackReason.OTHER_DEVICES -> QuadeVioExitReason.OTHER_DEVICE
                        FeedbackReason.COULDNT_CHANGE_INFO -> QuadeVioExitReason.CANT_CHANGE_INFO
                        FeedbackReason.WRONG_PHOTOS -> QuadeVioExitReason.PHOTOS_NOT_ACCEPTED
                        FeedbackReason.OTHER_REASON, null -> QuadeVioExitReason.OTHER
                    },
                    freetextEntry = state.value.comment,
                ),
            )
        }
    }

    private fun updateSubmitEnabled() {
        state.update {
            val hasSelection = it.blocks.any { block -> block.isSelected }
            it.copy(isSubmitEnabled = hasSelection)
        }
    }
}
