/*
 * Drives a two-step rate-the-app prompt: a main sheet where stars are picked, then a stars sheet
 * shown after the rating is confirmed. Every action updates one MutableStateFlow of RateUsState,
 * and uiState maps it through the mapper for the UI. initialize resets the state, logs a screen
 * view and records that the prompt was shown. The UI then calls the event handlers, and reset
 * hides both sheets and clears the dismissal while keeping the other fields. The handlers that
 * return a Job run on viewModelScope with the shared exception handler.
 */
package coach.zing.fitness.feature.rateus.viewmodel

import analytics.core.EventDispatcher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import app.coroutines.CoroutineHelpers
import app.ratings.RateUsWriter
import app.sync.events.ScreenViewEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlin.coroutines.EmptyCoroutineContext
import logging.Logger
import feature.home.WhatsNewView as RateUsCallbacks
import rating.RatingDialogStateMapper
import ui.ratesus.RateUsState
import ui.ratesus.RateUsUiState

/**
 * ViewModel for managing the Rate Us prompt.
 *
 * @param mapper Mapper for converting domain state to UI state
 * @param rateUsCallbacks Callbacks for showing feedback (the contact form)
 * @param incRateUsShownCountUseCase Use case that increments the Rate Us shown count
 * @param analytics Analytics dispatcher
 */
class RateUsViewModel(
    private val mapper: RatingDialogStateMapper,
    private val rateUsCallbacks: RateUsCallbacks,
    private val incRateUsShownCountUseCase: RateUsWriter,
    private val analytics: EventDispatcher
) : ViewModel() {

    /**
     * Each handler replaces the state with a copy, so fields not named in that copy carry over
     * unchanged.
     */
    private val mutableState = MutableStateFlow(RateUsState())
    val uiState: Flow<RateUsUiState> = mutableState.map(mapper::toUiState)

    fun initialize() {
        Logger.tag("RateUs").d("ViewModel Init")
        // Reset state to defaults
        val currentRateUsState = mutableState
        // The compare-and-set loop retries if another update lands between the read and the write,
        // and it always ends with the default RateUsState, whatever was stored before.
        while (true) {
            val oldValue = currentRateUsState.value
            val newValue = RateUsState()
            if (currentRateUsState.compareAndSet(oldValue, newValue)) {
                break
            }
        }
        analytics.dispatch(ScreenViewEvent(screen = AnalyticsScreen.RATE_APP))
        // Launched rather than awaited, so initialize returns before the shown count is written;
        // failures reach the exception handler in the context.
        viewModelScope.launch(
            context = CoroutineHelpers.exceptionHandler + EmptyCoroutineContext
        ) { incRateUsShownCountUseCase.writeRateUsState() }
    }

    private suspend fun markPromptShown() {
        // Hides both sheets and sets isDismissed, which reset later clears again.
        val currentState = mutableState.value.copy(
            isDialogVisible = false,
            isStarsDialogVisible = false,
            isDismissed = true,
        )
        // A StateFlow drops values equal to the current one, so dismissing a second time notifies
        // no collector.
        mutableState.emit(currentState)
    }

    fun logError(exception: Exception) {
        Logger.e(exception)
    }

    /**
     * User rated stars on card.
     */
    fun onStarsSelected(stars: Int): Job {
        // Only records the choice; no sheet changes until onStarsRated.
        return viewModelScope.launch(
            context = CoroutineHelpers.exceptionHandler + EmptyCoroutineContext
        ) {
            // Store selected stars
            mutableState.emit(
                mutableState.value.copy(
                    selectedStars = stars
                )
            )
        }
    }

    /**
     * User confirmed star rating.
     * Hides the main bottom sheet and shows the stars bottom sheet.
     */
    fun onStarsRated() = viewModelScope.launch(
        context = CoroutineHelpers.exceptionHandler + EmptyCoroutineContext
    ) {
            analytics.dispatch(
                ButtonTapEvent(
                    screen = AnalyticsScreen.RATE_APP,
                    button = ButtonAction.STARS_RATING
                )
            )
            // Show bottom sheet form
            mutableState.emit(
                mutableState.value.copy(
                    isDialogVisible = false,
                    isStarsDialogVisible = true
                )
            )
        }

    /**
     * User tapped "Not Now" on main bottom sheet.
     * Marks as shown and dismisses bottom sheet
     */
    fun onNotNow() = viewModelScope.launch(
        context = CoroutineHelpers.exceptionHandler + EmptyCoroutineContext
    ) {
            // Mark as shown and dismiss
            markPromptShown()
        }

    /**
     * Does nothing.
     */
    fun onIgnored() {
    }

    fun onDismiss() = viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            Logger.tag("RateUs")
                .d("ViewModel onDismiss")
            markPromptShown()
        }

    fun onSendFeedback() = viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            analytics.dispatch(
                ButtonTapEvent(
                    screen = AnalyticsScreen.RATE_APP,
                    button = ButtonAction.SEND_FEEDBACK
                )
            )
            markPromptShown()
            // Runs after markPromptShown, so both sheets are already hidden when the feedback
            // screen is requested.
            rateUsCallbacks.showWhatsNew()
        }

    fun onRatingSubmitted() = viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // The threshold is strictly above 3: 4 stars sets launchReviewFlow true, while 3 stars
            // leaves it false and calls showWhatsNew below instead.
            val shouldLaunchReview = mutableState.value.selectedStars > 3
            val currentState = mutableState.value.copy(
                isDialogVisible = false,
                isStarsDialogVisible = false,
                launchReviewFlow = shouldLaunchReview
            )
            mutableState.emit(currentState)
            if (!shouldLaunchReview) {
                rateUsCallbacks.showWhatsNew()
            }
        }

    fun reset() {
        Logger.tag("RateUs")
            .d("ViewModel Reset")
        val currentRateUsState = mutableState
        // Same retry loop as initialize, but it copies the old state, so selectedStars and
        // launchReviewFlow survive the reset.
        while (true) {
            val oldValue = currentRateUsState.value
            val newValue = oldValue.copy(
                isDialogVisible = false,
                isStarsDialogVisible = false,
                isDismissed = false,
            )
            if (currentRateUsState.compareAndSet(oldValue, newValue)) {
                return
            }
        }
    }
}
