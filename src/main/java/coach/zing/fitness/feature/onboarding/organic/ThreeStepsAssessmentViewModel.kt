/*
 * Drives the three-steps assessment intro screen. On creation it reads the user's profile once,
 * builds the intro state from that profile and the current progress, and publishes it through
 * uiState. Until that first profile arrives, the screen sees a default SubscriptionDetailsUiState.
 * Continue logs the result to analytics and opens the first loading step.
 */
package coach.zing.fitness.feature.onboarding.organic

import analytics.core.EventDispatcher
import analytics.events.OnboardingScreenResult
import analytics.events.OnboardingScreenView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ProfileFlowCombiner
import app.analytics.model.OnboardingOption
import app.analytics.model.AnalyticsScreen
import app.coroutines.CoroutineHelpers
import app.navigation.Navigator
import app.onboarding.ProgressCalculator
import app.onboarding.details.SubscriptionDetailsUiState
import app.onboarding4.ProgramIntroMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class ThreeStepsAssessmentViewModel(
    private val mapper: ProgramIntroMapper,
    observeProfileUseCase: ProfileFlowCombiner,
    private val progressCalculator: ProgressCalculator,
    private val analytics: EventDispatcher,
    private val navigator: Navigator,
) : ViewModel() {

    private val mutableState = MutableStateFlow(SubscriptionDetailsUiState())
    val uiState: StateFlow<SubscriptionDetailsUiState> = mutableState.asStateFlow()

    init {
        // take(1) stops after the first profile, so later profile updates do not rebuild the
        // screen; the empty collect below exists only to run this onEach.
        val profileFlow = observeProfileUseCase.profileFlow()
            .take(1)
            .onEach { profile ->
                mutableState.emit(mapper.buildIntro(profile, progressCalculator.calculate()))
            }
        // Errors from the profile flow or the mapper go to the shared exception handler; if they
        // occur before the first emit, the default state stays in place.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            profileFlow.collect { }
        }
    }

    fun onBackClicked() = navigator.back()

    fun onContinueClick() {
        analytics.dispatch(
            OnboardingScreenResult(
                screen = AnalyticsScreen.THREE_STEPS_ASSESTMENT,
                screenResults = listOf(OnboardingOption.CONTINUE)
            )
        )
        navigator.navigate(OnboardingStepLoadingEvent(OnboardingStepLoadingEvent.OnboardingStep.STEP_1))
    }

    fun trackScreenView() {
        analytics.dispatch(OnboardingScreenView(AnalyticsScreen.THREE_STEPS_ASSESTMENT))
    }
}
