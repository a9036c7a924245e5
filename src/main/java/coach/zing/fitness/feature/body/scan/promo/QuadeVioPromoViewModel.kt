/*
 * Backs the body-scan promotion screen. On creation it fetches the current profile and maps it
 * into the UI state flow. Each button handler logs a tap against BODY_COMPOSITION_PROMPT before
 * navigating or starting the close flow.
 */
package coach.zing.fitness.feature.body.scan.promo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import app.rallavan.QuadeVioRoute
import app.rallavan.PdfSampleScreen
import app.coroutines.CoroutineHelpers
import app.analytics.events.ButtonTapEvent
import app.navigation.Navigator
import app.quadevio.promo.QuadeVioPromoMapper
import app.quadevio.promo.QuadeVioPromoState as BodyScanPromoState
import app.pellalin.QuadeVioCoordinator
import analytics.core.EventDispatcher
import app.sync.events.ScreenViewEvent
import app.account.ProfileFetcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class QuadeVioPromoViewModel(
    private val navigator: Navigator,
    private val getProfileUseCase: ProfileFetcher,
    private val mapper: QuadeVioPromoMapper,
    private val closeQuadeVioUseCase: QuadeVioCoordinator,
    private val analytics: EventDispatcher
) : ViewModel() {
    /**
     * Holds a default state until the profile load in init finishes. If that load throws, the
     * update never runs and the default remains.
     */
    private val mutableState = MutableStateFlow(BodyScanPromoState())
    val uiState = mutableState.asStateFlow()

    init {
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            val profile = getProfileUseCase.getCurrentProfile()
            // The mapped state replaces the previous value entirely rather than merging into it.
            mutableState.update { mapper.mapToState(profile) }
        }
    }

    /**
     * Back and close both end in the same start call; only close records an analytics tap.
     */
    fun onBackClicked() {
        closeQuadeVioUseCase.start()
    }

    fun onCloseClicked() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.BODY_COMPOSITION_PROMPT,
                button = ButtonAction.CLOSE
            )
        )
        closeQuadeVioUseCase.start()
    }

    /**
     * Screen-view logging is kept out of init, so each call dispatches another event; the caller
     * controls how often.
     */
    fun trackViewed() {
        analytics.dispatch(ScreenViewEvent(AnalyticsScreen.BODY_COMPOSITION_PROMPT))
    }

    fun onSeeSampleReport() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.BODY_COMPOSITION_PROMPT,
                button = ButtonAction.SEE_SAMPLE_REPORT
            )
        )
        navigator.navigate(PdfSampleScreen.instance)
    }

    fun onTryNow() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.BODY_COMPOSITION_PROMPT,
                button = ButtonAction.TRY_NOW
            )
        )
        navigator.navigate(QuadeVioRoute)
    }
}
