package coach.zing.fitness.feature.onboarding.details

import androidx.lifecycle.ViewModel
import app.analytics.model.AnalyticsScreen
import app.analytics.model.OnboardingOption
import app.navigation.Navigator
import app.onboarding.OnboardingAnalytics
import app.onboarding.ProgressCalculator
import app.onboarding.details.SubscriptionDetailsMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import onboarding.route.OnboardingWhatsInMembership

internal class SubscriptionDetailsViewModel(
    private val navigator: Navigator,
    mapper: SubscriptionDetailsMapper,
    progressCalculator: ProgressCalculator,
    private val analytics: OnboardingAnalytics,
) : ViewModel() {

    /**
     * Built once at construction; nothing writes to mutableState afterwards, so state never
     * changes.
     */
    private val mutableState = MutableStateFlow(
        mapper.map(progressCalculator.calculate())
    )
    val state = mutableState.asStateFlow()

    fun onBackClicked() {
        navigator.back()
    }

    fun onContinueClicked() {
        // Records the result before navigating away, under the same screen key that onLeave uses.
        analytics.trackScreenResult(
            screen = AnalyticsScreen.WHATS_IN_MEMBERSHIP,
            option = OnboardingOption.CONTINUE
        )
        navigator.navigate(OnboardingWhatsInMembership)
    }

    fun onLeave() {
        analytics.trackScreenViewed(AnalyticsScreen.WHATS_IN_MEMBERSHIP)
    }
}
