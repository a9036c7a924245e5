/*
 * Drives a welcome onboarding screen: continue records an analytics result and then navigates,
 * while skip only records an analytics event and does not navigate.
 */
package coach.zing.fitness.feature.onboarding.welcome

import androidx.lifecycle.ViewModel
import app.analytics.model.AnalyticsScreen
import app.analytics.model.OnboardingOption
import app.challenge.IsChallengeAvailableUseCase
import app.navigation.Navigator
import app.onboarding.OnboardingAnalytics
import app.onboarding4.NewYearResolution
import onboarding.route.premium

class WelcomeScreenViewModel(
    private val isChallengeAvailableUseCase: IsChallengeAvailableUseCase,
    private val navigator: Navigator,
    private val analytics: OnboardingAnalytics
) : ViewModel() {

    fun onContinueClicked() {
        analytics.trackScreenResult(AnalyticsScreen.WELCOME_WEB, OnboardingOption.CONTINUE)

        // Availability is checked on each click, so the destination can change between clicks;
        // when the challenge is unavailable the flow goes straight to the premium route.
        if (isChallengeAvailableUseCase.isAvailable()) {
            navigator.navigate(NewYearResolution(NewYearResolution.OnboardingSource.PREMIUM_ONBOARDING))
        } else {
            navigator.navigate(premium)
        }
    }

    fun onSkipClicked() {
        analytics.trackScreenViewed(AnalyticsScreen.WELCOME_WEB)
    }
}
