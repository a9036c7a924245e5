/*
 * Backs a muscle-group picker. It builds UI state from the user's profile gender and a stream of
 * muscle load, then routes selections and back presses. Construction reads the environment and
 * mode from saved state and starts loading. The state first shows default items, then is replaced
 * on each muscle load emission. The mode chooses which analytics object records screen and back
 * events, and it is passed on with the environment to the category route.
 */
package coach.zing.fitness.feature.replace.exercise.musclegroup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ProfileFetcher
import app.analytics.model.AnalyticsScreen
import app.coroutines.AppDispatchers
import app.coroutines.exceptionHandler
import app.exercise.templates.TemplateDispatcherProvider
import app.musclegroups.ExercisesByMuscleGroupUiState
import app.musclegroups.MuscleGroupItemsMapper
import app.navigation.Navigator
import app.workout.Environment
import app.workout.analytics.AddExerciseAnalytics
import app.workout.analytics.MelreNiaAnalytics
import app.workout.progress.ExerciseMuscle
import exercise.replace.navigation.ExerciseMode
import exercise.replace.navigation.ExercisesCategoryRoute
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ui.state.CategoryType

class ExercisesByMuscleGroupViewModel(
  private val stateMapper: MuscleGroupItemsMapper,
  private val observeMuscleFreshnessUseCase: TemplateDispatcherProvider,
  private val getProfileUseCase: ProfileFetcher,
  private val appDispatchers: AppDispatchers,
  private val navigator: Navigator,
  private val replaceAnalytics: MelreNiaAnalytics,
  private val addAnalytics: AddExerciseAnalytics,
  savedStateHandle: SavedStateHandle,
) : ViewModel() {
  private val _state = MutableStateFlow(ExercisesByMuscleGroupUiState())
  val state = _state.asStateFlow()

  /**
   * Both arguments must be in the saved state; otherwise requireNotNull throws
   * IllegalArgumentException during construction.
   */
  private val environment = requireNotNull(savedStateHandle.get<Environment>("arg_environment"))
  private val mode = requireNotNull(savedStateHandle.get<ExerciseMode>("mode"))

  init {
    viewModelScope.launch(exceptionHandler) {
      // Without a profile, no load is started and the state keeps its initial value.
      val userProfile = getProfileUseCase.getCurrentProfile() ?: return@launch

      observeMuscleFreshnessUseCase.getDispatcher()
        .flowOn(appDispatchers.ioDispatcher)
        .onStart { _state.value = stateMapper.buildDefaultItems(userProfile.gender) }
        .also { flow ->
          viewModelScope.launch(exceptionHandler) {
            // Collection runs in a separate child coroutine, so the outer launch finishes right
            // after setting it up. The onStart block sets the default items before the first
            // emission arrives.
            flow.collect { muscleLoad ->
              _state.value = stateMapper.buildMuscleLoadItems(muscleLoad, userProfile.gender)
            }
          }
        }
    }
  }

  fun closeScreen() {
    when (mode) {
      is ExerciseMode.AddMode -> addAnalytics.trackBack(AnalyticsScreen.ADD_EXERCISE_BY_MUSCLE_GROUP)
      is ExerciseMode.ReplaceMode -> replaceAnalytics.trackBack(AnalyticsScreen.REPLACE_EXERCISE_BY_MUSCLE_GROUP)
    }
    // The back event is tracked before navigation, so it is recorded even if this screen is then
    // torn down.
    navigator.goBack()
  }

  fun selectMuscleGroup(id: String) {
    // An unknown key yields null, and the route then receives an empty value string.
    val workoutMuscle = ExerciseMuscle.fromKey(id)?.toWorkoutMuscle()
    navigator.navigate(
      destination = ExercisesCategoryRoute(
        type = CategoryType.MUSCLE,
        value = workoutMuscle?.value ?: "",
        workoutEnvironment = environment,
        mode = mode,
      ),
    )
  }

  fun trackScreenView() {
    when (mode) {
      is ExerciseMode.AddMode -> addAnalytics.trackScreen(AnalyticsScreen.ADD_EXERCISE_BY_MUSCLE_GROUP)
      is ExerciseMode.ReplaceMode -> replaceAnalytics.trackScreen(AnalyticsScreen.REPLACE_EXERCISE_BY_MUSCLE_GROUP)
    }
  }
}
