/*
 * Backs the New-Year habit offer in the organic onboarding. It exposes the progress value, logs a
 * screen view in onResume, and on Next logs a continue result before routing to the resolution
 * step.
 */
package coach.zing.fitness.feature.onboarding.newyear

import analytics.core.EventDispatcher
import analytics.events.OnboardingScreenResult
import analytics.events.OnboardingScreenView
import androidx.lifecycle.ViewModel
import app.analytics.model.AnalyticsScreen
import app.analytics.model.OnboardingOption
import app.navigation.Navigator
import app.onboarding.ProgressCalculator
import app.onboarding4.NewYearResolution
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The New-Year habit offer inside the organic onboarding. Next goes on to the resolution step.
 */
class OnboardingNewYearHabitViewModel(
    progressCalculator: ProgressCalculator,
    private val analytics: EventDispatcher,
    private val navigator: Navigator,
) : ViewModel() {

    /** The onboarding progress, read once when the step opens. */
    private val mutableState = MutableStateFlow(progressCalculator.calculate())
    /**
     * Nothing writes mutableState after construction, so the screen keeps the progress computed
     * when the view model was created.
     */
    val uiState: StateFlow<Float> = mutableState.asStateFlow()

    fun onResume() {
        analytics.dispatch(OnboardingScreenView(AnalyticsScreen.NEW_YEAR_HABIT))
    }

    fun onBackClicked() {
        navigator.back()
    }

    fun onNextClicked() {
        analytics.dispatch(
            OnboardingScreenResult(
                screen = AnalyticsScreen.NEW_YEAR_HABIT,
                screenResults = listOf(OnboardingOption.CONTINUE),
            ),
        )
        // The organic source makes the resolution step go on to PersonalizeExperienceStep
        // afterwards, instead of returning to Home.
        navigator.navigate(NewYearResolution(NewYearResolution.OnboardingSource.ORGANIC_ONBOARDING))
    }
}
