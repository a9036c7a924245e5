/*
 * Backs the data-usage consent screen. It holds the screen state in a StateFlow, flips the consent
 * checkbox, opens linked pages through the onboarding callbacks, and reports views and the
 * Continue result to analytics before moving on. Progress is computed once, when the view model is
 * created, and is not recalculated afterwards.
 */
package coach.zing.fitness.feature.onboarding.organic

import analytics.core.EventDispatcher
import analytics.events.OnboardingScreenResult
import analytics.events.OnboardingScreenView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.model.OnboardingOption
import app.analytics.model.AnalyticsScreen
import app.coroutines.CoroutineHelpers
import app.navigation.Navigator
import app.onboarding.ProgressCalculator
import app.onboarding.OnboardingCallbacks
import app.onboarding4.PersonalizeExperienceState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import onboarding.route.inter_3

class PersonalizeExperienceViewModel(
    progressCalculator: ProgressCalculator,
    private val analytics: EventDispatcher,
    private val onboardingCallbacks: OnboardingCallbacks,
    private val navigator: Navigator,
) : ViewModel() {

    private val mutableState = MutableStateFlow(
        PersonalizeExperienceState(
            progress = progressCalculator.calculate(),
        )
    )

    val uiState: StateFlow<PersonalizeExperienceState> = mutableState.asStateFlow()

    /**
     * Goes back through the navigator without touching the state.
     */
    fun onBackClicked() = navigator.back()

    /**
     * Runs in viewModelScope with the shared exception handler. isNextEnabled always mirrors the
     * new checkbox value, so unchecking also disables Continue in the emitted state.
     */
    fun toggleConsent() = viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
        val newChecked = !uiState.value.isChecked
        mutableState.emit(
            uiState.value.copy(
                isChecked = newChecked,
                isNextEnabled = newChecked
            )
        )
    }

    fun openUrl(url: String) {
        onboardingCallbacks.openWebPage(url)
    }

    /**
     * Dispatches the Continue result for the consent screen first, then navigates to the inter_3
     * route.
     */
    fun onContinueClick() {
        analytics.dispatch(
            OnboardingScreenResult(
                screen = AnalyticsScreen.DATA_USAGE_CONSENT,
                screenResults = listOf(OnboardingOption.CONTINUE)
            )
        )
        navigator.navigate(inter_3)
    }

    fun trackScreenView() {
        analytics.dispatch(OnboardingScreenView(AnalyticsScreen.DATA_USAGE_CONSENT))
    }
}
