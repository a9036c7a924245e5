/*
 * Backs the loading screen shown before each onboarding section. The section is read once from the
 * saved state and fixes both the analytics screen and the route that continue leads to. Only step
 * 1 branches at runtime, using Health Connect availability; steps 2 and 3 always lead to the
 * fitness level step and the gym type step.
 */
package coach.zing.fitness.feature.onboarding.organic

import analytics.core.EventDispatcher
import analytics.events.OnboardingScreenView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.model.AnalyticsScreen
import app.healthconnect2.HealthConnectAvailability
import app.navigation.Navigator
import app.navigation.Route
import app.onboarding.ProgressCalculator
import app.onboarding4.FitnessLevelStep
import app.onboarding4.GymTypeStep
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import onboarding.healthconnect.FinishRoute
import onboarding.healthconnect.PaywallRoute
import onboarding.route.ReviewRoute

class OnboardingStepLoadingViewModel(
    mapper: StepStateMapper,
    savedStateHandle: SavedStateHandle,
    progressCalculator: ProgressCalculator,
    private val availabilityManager: HealthConnectAvailability,
    private val analytics: EventDispatcher,
    private val navigator: Navigator,
) : ViewModel() {
    /**
     * requireNotNull throws if the "onboarding_step" argument is missing, so the screen must be
     * opened with that key set.
     */
    private val step =
        OnboardingStepLoadingEvent.OnboardingStep.fromKey(requireNotNull<String>(savedStateHandle["onboarding_step"]))
    /**
     * The UI model is built once from the step and the progress at creation time, and later
     * progress changes are not reflected.
     */
    private val _state =
        MutableStateFlow(mapper.toUiModel(step, progressCalculator.calculate()))

    val state = _state.asStateFlow()

    fun onContinue() {
        // The when has no else branch, so it must cover every step; adding a step means adding a
        // branch here and in trackStepStart.
        val nextRoute = when (step) {
            OnboardingStepLoadingEvent.OnboardingStep.STEP_1 -> resolveNextDestination()
            OnboardingStepLoadingEvent.OnboardingStep.STEP_2 -> FitnessLevelStep.INSTANCE
            OnboardingStepLoadingEvent.OnboardingStep.STEP_3 -> GymTypeStep.INSTANCE
        }
        navigator.navigate(nextRoute)
    }

    fun onBack() {
        navigator.back()
    }

    fun trackStepStart() {
        // Each step reports its own start screen, so one view model serves three analytics
        // screens.
        val analyticsScreen = when (step) {
            OnboardingStepLoadingEvent.OnboardingStep.STEP_1 -> AnalyticsScreen.BODY_ANALYTICS_START
            OnboardingStepLoadingEvent.OnboardingStep.STEP_2 -> AnalyticsScreen.ACTIVITY_LEVEL_START
            OnboardingStepLoadingEvent.OnboardingStep.STEP_3 -> AnalyticsScreen.LIFESTYLE_START
        }

        analytics.dispatch(
            OnboardingScreenView(
                screen = analyticsScreen
            )
        )
    }

    /**
     * An installed Health Connect takes priority over support: installed leads to FinishRoute even
     * if isSupported is false, supported but not installed leads to PaywallRoute, and neither
     * leads to ReviewRoute.
     */
    private fun resolveNextDestination(): Route {
        val isSupported = availabilityManager.isSupported
        val isInstalled = availabilityManager.isInstalled

        return when {
            isInstalled -> FinishRoute
            isSupported -> PaywallRoute
            else -> ReviewRoute
        }
    }
}
