/*
 * Runs a gym-size selection onboarding screen. A private MutableStateFlow holds the screen state,
 * which is seeded with progress and exposed to the UI through mapper. The profile's name is merged
 * into that state as profiles arrive. selectQuateNo records the chosen index and enables the
 * button. confirmSelection reports the matching gym option to analytics, then navigates based on
 * the pending goal read from the repository.
 */
package coach.zing.fitness.feature.onboarding.quateno

import app.account.ProfileFlowCombiner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coach.zing.fitness.feature.onboarding.organic.WorkoutLocation
import app.coroutines.CoroutineHelpers
import app.onboarding4.EffectiveExercisesRoute
import app.quateno.QuateNoStateMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.navigation.Navigator
import app.onboarding.OnboardingAnalytics
import app.onboarding.ProgressCalculator
import app.fitness.UserProfile
import app.onboarding.data.OnboardingDataAccess
import onboarding.route.step8
import app.text.TextLength
import app.analytics.model.AnalyticsScreen
import app.analytics.model.OnboardingOption
import uistate.AlphabetExerciseMapper
import fitness.ui.state.QuateNoState
import fitness.ui.state.QuateNoUiState
import kotlin.coroutines.EmptyCoroutineContext

class QuateNoViewModel(
    observeProfileUseCase: ProfileFlowCombiner,
    private val mapper: QuateNoStateMapper,
    private val analytics: OnboardingAnalytics,
    progressCalculator: ProgressCalculator,
    private val onboardingRepository: OnboardingDataAccess,
    private val navigator: Navigator
) : ViewModel() {

    /**
     * Progress is computed once here; later emissions only copy in the name, selection and button
     * flag, so it never changes afterwards.
     */
    private val state = MutableStateFlow(
        QuateNoState(
            progress = progressCalculator.calculate()
        )
    )
    /**
     * The mapper reruns on every state change, including name-only updates from the profile flow.
     */
    val stateFlow: Flow<QuateNoUiState> = state
        .map { mapper.mapState(it) }

    init {
        val userProfile: Flow<UserProfile> = observeProfileUseCase.profileFlow()
        // Each copy reads state.value at emission time, so a selection made earlier is kept when
        // the name changes.
        val profileUpdates = userProfile.onEach { profile ->
            state.emit(
                state.value.copy(
                    name = profile.name
                )
            )
        }
        // onEach has no effect until collected; this empty collect drives it and stops when
        // viewModelScope is cancelled.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            profileUpdates.collect {}
        }
    }

    fun goBack() {
        navigator.goBack()
    }

    /**
     * Returns the launched Job so a caller can join it and be sure the selection is stored before
     * confirming.
     */
    fun selectQuateNo(index: Int): Job =
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            state.emit(
                state.value.copy(
                    selectedIndex = index,
                    buttonEnabled = true
                )
            )
        }

    fun confirmSelection() {
        // With no selection, no result is tracked. The index must lie within gymSizes, which
        // selectQuateNo does not check, so an out-of-range index throws here.
        state.value.selectedIndex?.let { index ->
            val selectedQuateNo = state.value.gymSizes[index]
            // Used as a value with no else branch, so it compiles only while these four cases
            // cover every value the list can hold.
            val gymOption = when (selectedQuateNo) {
                AlphabetExerciseMapper.LARGE -> OnboardingOption.LARGE_GYM
                AlphabetExerciseMapper.SMALL -> OnboardingOption.SMALL_GYM
                AlphabetExerciseMapper.GARAGE -> OnboardingOption.GARAGE_GYM
                AlphabetExerciseMapper.HOME -> OnboardingOption.HOME_GYM
            }
            analytics.trackScreenResult(
                AnalyticsScreen.GYM_EQUIPMENT_PRESET_SELECTION,
                gymOption
            )
        }
        // Navigation sits outside the let and launches even when nothing is selected.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // Any result other than SHORT or LONG leaves the user on this screen.
            when (onboardingRepository.getPendingGoal()) {
                TextLength.SHORT -> {
                    navigator.navigate(step8)
                }

                TextLength.LONG -> navigator.navigate(
                    EffectiveExercisesRoute(WorkoutLocation.GYM)
                )

                else -> {}
            }
        }
    }

    /**
     * Uses the same screen key as the result event, so views and selections are reported together.
     */
    fun trackScreenView() {
        analytics.trackScreenViewed(AnalyticsScreen.GYM_EQUIPMENT_PRESET_SELECTION)
    }

}
