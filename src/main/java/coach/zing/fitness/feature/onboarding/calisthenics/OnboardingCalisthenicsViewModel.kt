/*
 * Backs the onboarding calisthenics screen with a ProgressIconState flow. The flow starts with the
 * calculated progress alone and is replaced once by a state the mapper builds, if a current
 * profile is found. Back and continue clicks go to the navigator, and continue clicks and screen
 * views are reported to onboarding analytics under CALISTHENICS.
 */
package coach.zing.fitness.feature.onboarding.calisthenics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ProfileFetcher
import app.analytics.model.AnalyticsScreen
import app.analytics.model.OnboardingOption
import app.coroutines.exceptionHandler
import app.navigation.Navigator
import app.onboarding.OnboardingAnalytics
import app.onboarding.ProgressCalculator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import onboarding.route.OnboardingAdjustingScreen
import onboarding2.ProgressIconState
import onboarding2.SettingsStateMapper
import kotlin.coroutines.EmptyCoroutineContext

class OnboardingCalisthenicsViewModel(
    progressCalculator: ProgressCalculator,
    private val getProfileUseCase: ProfileFetcher,
    private val mapper: SettingsStateMapper,
    private val navigator: Navigator,
    private val onboardingAnalytics: OnboardingAnalytics,
) : ViewModel() {

    /**
     * The state is seeded with progress only, so the UI has a value before the profile loads; if
     * no profile arrives, this remains the state.
     */
    private val mutableState = MutableStateFlow(
        ProgressIconState(
            progress = progressCalculator.calculate()
        )
    )
    val state: StateFlow<ProgressIconState> = mutableState.asStateFlow()

    init {
        // Runs once per instance in viewModelScope, so the load stops when the ViewModel is
        // cleared; progress is calculated again here rather than reusing the seeded value.
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            // A null profile skips the emit entirely, leaving the progress-only state in place.
            getProfileUseCase.getCurrentProfile()?.let {
                val progressRes = progressCalculator.calculate()
                val newState = mapper.map(
                    profile = it,
                    progress = progressRes
                )
                mutableState.emit(newState)
            }
        }
    }

    fun onBackClicked() {
        navigator.back()
    }

    fun onContinueClicked() {
        // The result is recorded before navigation.
        onboardingAnalytics.trackScreenResult(
            AnalyticsScreen.CALISTHENICS,
            OnboardingOption.CONTINUE
        )
        // withReviews = true is passed explicitly for this route.
        navigator.navigate(OnboardingAdjustingScreen(withReviews = true))
    }

    fun trackScreenView() {
        onboardingAnalytics.trackScreenViewed(AnalyticsScreen.CALISTHENICS)
    }
}
