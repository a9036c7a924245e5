/*
 * Backs the subscription-details onboarding screen with a state that the mapper builds once from
 * the calculated progress and that is never updated afterwards. Back pops the navigator, and
 * continue records a CONTINUE result before moving to inter_3.
 */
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
import onboarding.route.inter_3

class SubscriptionDetailsViewModel(
    private val navigator: Navigator,
    mapper: SubscriptionDetailsMapper,
    progressCalculator: ProgressCalculator,
    private val analytics: OnboardingAnalytics,
) : ViewModel() {

    /**
     * The mapper and the progress calculator are used only here, so they stay plain constructor
     * parameters rather than fields.
     */
    private val mutableState = MutableStateFlow(
        mapper.map(progressCalculator.calculate())
    )
    val state = mutableState.asStateFlow()

    fun onBackClicked() {
        navigator.back()
    }

    fun onContinueClicked() {
        // Records the result before navigating away, under the same screen key that trackScreenView uses.
        analytics.trackScreenResult(
            screenName = AnalyticsScreen.WHATS_IN_MEMBERSHIP,
            screenResult = OnboardingOption.CONTINUE
        )
        navigator.navigate(inter_3)
    }

    fun trackScreenView() {
        analytics.trackScreenViewed(AnalyticsScreen.WHATS_IN_MEMBERSHIP)
    }
}
