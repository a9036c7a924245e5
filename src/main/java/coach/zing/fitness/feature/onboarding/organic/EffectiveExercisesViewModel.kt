/*
 * Runs the effective-exercises onboarding screen. It exposes a read-only state that starts with
 * only the onboarding progress. Once the profile flow emits, that state is replaced by a plan
 * built from the profile, the workout location taken from saved state and a second progress
 * calculation. Loading starts in init, so the screen needs no set-up call. Back only navigates,
 * and continue dispatches an analytics result before it navigates.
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
import app.onboarding4.EffectiveExercisesUiState
import app.onboarding4.WorkoutPlanBuilder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import onboarding.route.step7

class EffectiveExercisesViewModel(
    mapper: WorkoutPlanBuilder,
    observeProfileUseCase: ProfileFlowCombiner,
    private val progressCalculator: ProgressCalculator,
    private val analytics: EventDispatcher,
    private val navigator: Navigator,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * This placeholder state carries only the progress value until the built plan replaces it.
     */
    private val mutableState = MutableStateFlow(EffectiveExercisesUiState(progress = progressCalculator.calculate()))
    /**
     * The location is read once at construction from the "gym_type" saved-state entry and is
     * reused for the plan.
     */
    private val gymType: WorkoutLocation = WorkoutLocation.fromKey(savedStateHandle.get<String>("gym_type"))
    val state: StateFlow<EffectiveExercisesUiState> = mutableState.asStateFlow()

    init {
        // Only the first profile emission is used to build the screen state.
        val profileStates = observeProfileUseCase.profileFlow()
            .take(1)
            .map { profile ->
                mapper.buildPlan(
                    profile = profile,
                    gymType = gymType,
                    totalCalories = progressCalculator.calculate(),
                )
            }
            .onEach { newState -> mutableState.emit(newState) }
        // The exception handler takes any failure from the profile flow or the plan builder. When
        // that happens the placeholder state stays in place.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            // The flow is cold, so this empty collect is what runs take, map and onEach. Without
            // it the state would never leave its placeholder.
            profileStates.collect { }
        }
    }

    fun onBackClicked() {
        navigator.back()
    }

    fun onContinueClicked() {
        analytics.dispatch(
            OnboardingScreenResult(
                screen = AnalyticsScreen.EFFECTIVE_EXERCISES,
                screenResults = listOf(OnboardingOption.CONTINUE),
            ),
        )
        // The result event is dispatched before navigation, so it is sent while this screen is
        // still current.
        navigator.navigate(step7)
    }

    fun trackScreenView() {
        analytics.dispatch(OnboardingScreenView(AnalyticsScreen.EFFECTIVE_EXERCISES))
    }
}
