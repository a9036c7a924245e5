/*
 * Runs the workout location screen, where exactly one of four locations can be picked. A pick
 * marks the item as selected in uiState and sends an analytics result. It then saves the raw
 * choice and a coarser profile environment in the background, and navigates at once to a route
 * that depends on the location. The list is built once at construction from the progress value;
 * later updates only flip selection flags.
 */
package coach.zing.fitness.feature.onboarding.organic

import analytics.core.EventDispatcher
import analytics.events.OnboardingScreenResult
import analytics.events.OnboardingScreenView
import app.account.ProfileUpdater
import app.analytics.model.AnalyticsScreen
import app.analytics.model.OnboardingOption
import app.coroutines.CoroutineHelpers
import app.fitness.ProfileUpdate
import app.fitness.TrainingLocation
import app.navigation.Navigator
import app.navigation.Route
import app.onboarding.ProgressCalculator
import app.onboarding.data.OnboardingDataAccess
import onboarding.route.ChooseEquipmentRoute
import onboarding.route.step4
import app.onboarding4.EffectiveExercisesRoute
import app.onboarding4.GymTypeStateFactory
import app.onboarding4.GymTypeUiState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class GymTypeViewModel(
    mapper: GymTypeStateFactory,
    progressCalculator: ProgressCalculator,
    private val saveProfileUpdatesUseCase: ProfileUpdater,
    private val onboardingRepository: OnboardingDataAccess,
    private val analytics: EventDispatcher,
    private val navigator: Navigator,
) : ViewModel() {

    /**
     * The mapper gets the progress value once at construction, so uiState never changes its
     * progress after this.
     */
    private val mutableState = MutableStateFlow(mapper.buildState(progressCalculator.calculate()))
    val uiState: StateFlow<GymTypeUiState> = mutableState.asStateFlow()

    /**
     * The when has no else branch, so a new WorkoutLocation entry stops this from compiling until
     * it is given an analytics option.
     */
    private fun trackSelection(type: WorkoutLocation) {
        val option = when (type) {
            WorkoutLocation.GYM -> OnboardingOption.GYM
            WorkoutLocation.OUTDOOR -> OnboardingOption.OUTDOOR
            WorkoutLocation.HOME -> OnboardingOption.HOME
            WorkoutLocation.MIX -> OnboardingOption.MIX
        }
        analytics.dispatch(
            OnboardingScreenResult(AnalyticsScreen.WORKOUT_ENVIRONMENT_SELECTION, listOf(option)),
        )
    }

    fun onBackClicked() {
        navigator.back()
    }

    /**
     * One call updates the UI, then analytics, then the background saves, and then navigation, in
     * that order.
     */
    fun onWorkoutLocationSelected(id: String) {
        val location = WorkoutLocation.fromKey(id)
        val current = mutableState.value
        // Single choice: only items whose key equals id stay selected. For example, with A
        // selected, picking B gives A=false and B=true. An id that matches no key clears every
        // item.
        mutableState.value = current.copy(
            items = current.items.map { it.copy(isSelected = it.key == id) },
        )
        // The profile stores a coarser value than the choice. OUTDOOR and HOME both become
        // TrainingLocation.HOME, and GYM and MIX both become GYM. The exact location is kept
        // through onboardingRepository.
        val trainingLocation = when (location) {
            WorkoutLocation.GYM -> TrainingLocation.GYM
            WorkoutLocation.OUTDOOR -> TrainingLocation.HOME
            WorkoutLocation.HOME -> TrainingLocation.HOME
            WorkoutLocation.MIX -> TrainingLocation.GYM
        }
        trackSelection(location)
        // These saves run in order inside one coroutine: if saveOnboardingChoice throws, the
        // profile update is skipped. Navigation below does not wait, so the next screen may open
        // before either save finishes.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            onboardingRepository.saveOnboardingChoice(location)
            saveProfileUpdatesUseCase.updateProfile(ProfileUpdate(environment = trainingLocation))
        }
        // GYM goes straight to step4 and HOME to equipment choice. OUTDOOR and MIX share
        // EffectiveExercisesRoute, which is given the location to tell them apart.
        val destination: Route = when (location) {
            WorkoutLocation.GYM -> step4
            WorkoutLocation.HOME -> ChooseEquipmentRoute
            WorkoutLocation.OUTDOOR -> EffectiveExercisesRoute(location)
            WorkoutLocation.MIX -> EffectiveExercisesRoute(location)
        }
        navigator.navigate(destination)
    }

    fun onScreenViewed() {
        analytics.dispatch(OnboardingScreenView(AnalyticsScreen.WORKOUT_ENVIRONMENT_SELECTION))
    }
}
