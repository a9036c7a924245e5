/*
 * Drives the goal graph onboarding screen. It exposes a GoalGraphUiState flow that is filled once,
 * from the first profile emission mapped together with the current onboarding progress. Screen
 * events become analytics events and navigation. The UI reads uiState and calls onScreenViewed
 * when the screen is shown. onContinueClicked records a CONTINUE result and then opens the loading
 * step for STEP_3.
 */
package coach.zing.fitness.feature.onboarding.organic

import analytics.core.EventDispatcher
import analytics.events.OnboardingScreenResult
import analytics.events.OnboardingScreenView
import app.account.ProfileFlowCombiner
import app.analytics.model.AnalyticsScreen
import app.analytics.model.OnboardingOption
import app.coroutines.CoroutineHelpers
import app.navigation.Navigator
import app.onboarding.ProgressCalculator
import app.onboarding4.GoalGraphUiState
import app.onboarding4.GoalGraphUiStateMapper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class GoalGraphViewModel(
    observeProfileUseCase: ProfileFlowCombiner,
    private val progressCalculator: ProgressCalculator,
    private val mapper: GoalGraphUiStateMapper,
    private val analytics: EventDispatcher,
    private val navigator: Navigator,
) : ViewModel() {

    /**
     * The state starts as an empty GoalGraphUiState, and only the init collector below ever
     * replaces it.
     */
    private val mutableState = MutableStateFlow(GoalGraphUiState())
    val uiState: StateFlow<GoalGraphUiState> = mutableState.asStateFlow()

    init {
        // The coroutine lives in viewModelScope, so it is cancelled if the view model is cleared
        // before the profile emits. Uncaught failures go to CoroutineHelpers.exceptionHandler.
        // Progress is calculated when the profile arrives, not when the view model is built.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // Only the first profile value is taken, so uiState stays at the default GoalGraphUiState
            // until the profile emits.
            observeProfileUseCase.profileFlow()
                .take(1)
                .onEach { accountProfile ->
                    mutableState.emit(mapper.map(accountProfile, progressCalculator.calculate()))
                }
                .collect()
        }
    }

    fun onBackClicked() {
        navigator.back()
    }

    /**
     * The result event is dispatched before navigating, so it is sent even though the screen is
     * about to change.
     */
    fun onContinueClicked() {
        analytics.dispatch(
            OnboardingScreenResult(AnalyticsScreen.GOAL_GRAPH, listOf(OnboardingOption.CONTINUE)),
        )
        navigator.navigate(OnboardingStepLoadingEvent(OnboardingStepLoadingEvent.OnboardingStep.STEP_3))
    }

    /**
     * This is separate from the continue result, so a view with no tap logs only this event.
     */
    fun onScreenViewed() {
        analytics.dispatch(OnboardingScreenView(AnalyticsScreen.GOAL_GRAPH))
    }
}
