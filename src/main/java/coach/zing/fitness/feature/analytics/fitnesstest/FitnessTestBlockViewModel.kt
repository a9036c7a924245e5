/*
 * Builds the fitness test card's state from two streams, the latest test result and the user's
 * profile, and reports analytics for views and taps. Construction starts the combined collection
 * in viewModelScope. Each emission maps a result, or its absence, through the mapper using the
 * profile's gender. Click handlers dispatch a tap event and then call the navigation callback;
 * resume handlers only dispatch a view event.
 */
package coach.zing.fitness.feature.analytics.fitnesstest

import analytics.core.EventDispatcher
import analytics.events.ElementViewEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.BannerType
import app.analytics.model.ButtonAction
import app.coroutines.CoroutineHelpers
import mappers.FitnessTestResultMapper
import navigation.FitnessTestBlockCallbacks
import app.account.ProfileFlowSource as ObserveProfileUseCase
import app.model.FitnessTestResult
import tests.ObserveFitnessTestResultUseCase
import app.fitness.UserProfile as Profile
import kotlinx.coroutines.flow.filterNotNull
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class FitnessTestBlockViewModel(
    private val observeProfileUseCase: ObserveProfileUseCase,
    private val observeFitnessTestResultUseCase: ObserveFitnessTestResultUseCase,
    private val mapper: FitnessTestResultMapper,
    private val callbacks: FitnessTestBlockCallbacks,
    private val analytics: EventDispatcher,
) : ViewModel() {

    /**
     * Starts as null, so the card stays empty until both streams have emitted, because combine
     * waits for a first value from each and null profiles are filtered out.
     */
    private val mutableState = MutableStateFlow<FitnessTestBlockUiState?>(null)
    val uiState = mutableState.asStateFlow()

    init {
        observeProfileAndResults()
    }

    private fun observeProfileAndResults() {
        // A new result always re-maps with the latest profile, while the profile side drops nulls
        // and repeated equal profiles, so it re-maps only when the profile actually changes.
        val stateUpdates = observeFitnessTestResultUseCase
            .observeFitnessTestResult()
            .combine(
                observeProfileUseCase
                    .observeProfile()
                    .filterNotNull()
                    .distinctUntilChanged(),
            ) { result: FitnessTestResult?, profile: Profile ->
                result to profile
            }.onEach { (result, profile) ->
                if (result != null) {
                    // A present result maps to the result card, no result to the invitation.
                    mutableState.emit(
                        mapper.mapFitnessTestResult(
                            fitnessTestResult = result,
                            gender = profile.gender,
                        ),
                    )
                } else {
                    mutableState.emit(
                        mapper.mapNoFitnessTestResult(profile.gender),
                    )
                }
            }
        // The flow is cold, and this collector is what drives onEach. Adding EmptyCoroutineContext
        // leaves the context unchanged. If the flow throws, collection stops and the last emitted
        // state stays.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // The collector is empty because all the work happens in onEach above.
            stateUpdates.collect { }
        }
    }

    /**
     * The tap event is dispatched before the begin-test callback runs.
     */
    fun onPreviewClicked() {
        analytics.dispatch(
            event = ButtonTapEvent(
                screen = AnalyticsScreen.ANALYTICS_TAB,
                button = ButtonAction.FITNESS_TEST,
                bannerType = BannerType.FITNESS_TEST_BANNER,
            ),
        )
        callbacks.onBeginFitnessTest()
    }

    /**
     * The composable calls this from the preview's resume effect, so a banner view is reported
     * each time that effect fires, not once per state.
     */
    fun onPreviewResume() {
        analytics.dispatch(
            event = ElementViewEvent(
                screen = AnalyticsScreen.ANALYTICS_TAB,
                element = BannerType.FITNESS_TEST_BANNER,
            ),
        )
    }

    /**
     * resultId is taken from the Result state shown at click time and passed unchanged to the
     * callback, after the tap event.
     */
    fun onResultClicked(resultId: String) {
        analytics.dispatch(
            event = ButtonTapEvent(
                screen = AnalyticsScreen.ANALYTICS_TAB,
                button = ButtonAction.FITNESS_TEST_RESULTS,
                bannerType = BannerType.FITNESS_TEST_RESULTS_BANNER,
            ),
        )
        callbacks.onPreviousResultClicked(resultId)
    }

    fun onResultResume() {
        analytics.dispatch(
            event = ElementViewEvent(
                screen = AnalyticsScreen.ANALYTICS_TAB,
                element = BannerType.FITNESS_TEST_RESULTS_BANNER,
            ),
        )
    }
}
