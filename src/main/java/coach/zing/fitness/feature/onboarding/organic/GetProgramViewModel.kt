/*
 * Runs the onboarding screen that comes before program personalization. Its whole state is a
 * single Float from the progress calculator, computed at construction and never updated. Continue
 * sends a result event and then picks the next step based on whether a challenge is currently
 * available.
 */
package coach.zing.fitness.feature.onboarding.organic

import analytics.core.EventDispatcher
import analytics.events.OnboardingScreenResult
import analytics.events.OnboardingScreenView
import app.analytics.model.AnalyticsScreen
import app.analytics.model.OnboardingOption
import app.challenge.IsChallengeAvailableUseCase
import app.navigation.Navigator
import app.onboarding.ProgressCalculator
import app.onboarding4.OnboardingNewYearHabitStep
import app.onboarding4.PersonalizeExperienceStep
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class GetProgramViewModel(
    progressCalculator: ProgressCalculator,
    private val isChallengeAvailableUseCase: IsChallengeAvailableUseCase,
    private val analytics: EventDispatcher,
    private val navigator: Navigator,
) : ViewModel() {
    /**
     * The value is fixed at creation, so returning to this screen keeps the value from the first
     * calculation.
     */
    private val mutableState = MutableStateFlow(progressCalculator.calculate())
    val state: StateFlow<Float> = mutableState.asStateFlow()

    fun onBackClicked() {
        navigator.back()
    }

    fun onContinueClicked() {
        analytics.dispatch(
            OnboardingScreenResult(
                screen = AnalyticsScreen.ZING_PROUD,
                screenResults = listOf(OnboardingOption.CONTINUE),
            ),
        )
        // Availability is checked again on each click rather than cached. An available challenge
        // routes to the new-year habit step, and otherwise the flow goes to personalization.
        if (isChallengeAvailableUseCase.isAvailable()) {
            navigator.navigate(OnboardingNewYearHabitStep.INSTANCE)
        } else {
            navigator.navigate(PersonalizeExperienceStep.INSTANCE)
        }
    }

    /**
     * This screen-view event uses the same ZING_PROUD screen as the result sent by
     * onContinueClicked.
     */
    fun trackScreenView() {
        analytics.dispatch(OnboardingScreenView(AnalyticsScreen.ZING_PROUD))
    }
}
