/*
 * Backs a workout preview screen. It reads a workout id and source from saved state and keeps one
 * CaltaTixState, which a mapper turns into CaltaTixUiState on a background dispatcher. On creation
 * it queues four spotlights and starts a collector that rebuilds the state each time the workout
 * emits. It also starts observing the workout and preloading its videos. Taps on the warm-up and
 * cool-down sections flip flags through the state builder, and the other handlers pass ids to
 * navigation callbacks or use cases. The back handlers stop preloading and cancel the observer.
 */
package coach.zing.fitness.feature.workout.preview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ProfileFlowCombiner
import app.analytics.model.AnalyticsScreen
import app.analytics.model.Destination
import app.analytics2.WorkoutAnalyticsTracker
import app.coroutines.exceptionHandler
import app.exercise.ExerciseSetResolver
import app.fitness.Gender
import app.muscle.MuscleLoad
import app.prefs.TaskQueue
import app.progress.WorkoutObserver
import app.workout.Environment
import app.workout.SetPart
import app.workout.WorkoutSet
import app.workout.WorkoutStatus
import app.workout3.GetWorkoutEquipmentUseCase
import app.workout3.GetWorkoutPlanUseCase
import app.workout3.LoadWorkoutById
import app.workout3.MuscleMapUseCase
import app.workout3.ObserveWorkoutById
import app.workout3.WorkoutProgressCreator
import app.workout3.WorkoutSessionUseCase
import app.workout6.WorkoutStateBuilder
import app.workout6.WorkoutUiMapper
import nortano.AddExerciseSpotlight
import nortano.DeleteExerciseSpotlight
import nortano.ReorderExerciseSpotlight
import nortano.MelreNiaSpotlight
import coach.zing.fitness.presentation.workout.management.SettingsMode
import coach.zing.fitness.workout.domain.video.VideoPreloadManager
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import caltatix.CaltaTixNavigation as PreviewCallbacks
import caltatix.CaltaTixState
import caltatix.CaltaTixUiState
import management.WorkoutSettings
import workoutsource.WorkoutSource.Environment as Place
import workoutsource.WorkoutSource.WorkoutSourceType

class CaltaTixViewModel(
  savedStateHandle: SavedStateHandle,
  val spotlightQueue: TaskQueue,
  private val deleteExerciseUseCase: WorkoutSessionUseCase,
  private val observeWorkoutExerciseSetsUseCase: ObserveWorkoutById,
  private val observeWorkoutByIdUseCase: LoadWorkoutById,
  private val getWorkoutEquipmentUseCase: GetWorkoutEquipmentUseCase,
  private val createMuscleLoadVectorUseCase: MuscleMapUseCase,
  private val updateWorkoutConfigUseCase: WorkoutProgressCreator,
  private val observeProfileUseCase: ProfileFlowCombiner,
  private val getWorkoutPlanUseCase: GetWorkoutPlanUseCase,
  private val callbacks: PreviewCallbacks,
  private val stateMapper: WorkoutStateBuilder,
  private val uiStateMapper: WorkoutUiMapper,
  private val analytics: WorkoutAnalyticsTracker,
  private val addRemoveAnalytics: ExerciseSetResolver,
  private val workoutVideosPreloaderManager: VideoPreloadManager,
  private val workoutDataUpdater: WorkoutObserver,
  addExerciseSpotlight: AddExerciseSpotlight,
  melreNiaSpotlight: MelreNiaSpotlight,
  deleteExerciseSpotlight: DeleteExerciseSpotlight,
  reorderExerciseSpotlight: ReorderExerciseSpotlight
) : ViewModel() {

  /**
   * requireNotNull throws when the saved state has no "workout_id", so the view model cannot be
   * built without an id.
   */
  private val workoutId: String = requireNotNull(savedStateHandle["workout_id"])

  /**
   * fromValue gets null when "source" is absent; the result is only compared with CUSTOM and
   * passed on to analytics and navigation.
   */
  private val workoutSource = WorkoutSourceType.fromValue(savedStateHandle.get("source"))

  /**
   * Every handler writes here, and uiState is derived only from this flow.
   */
  private val mutableState = MutableStateFlow(CaltaTixState())


  /**
   * Eager sharing starts mapping at once, off the main thread, and the empty CaltaTixUiState
   * is shown until the first mapped value arrives.
   */
  val uiState = mutableState.map<CaltaTixState, CaltaTixUiState> { mutableState ->
    uiStateMapper.toUiState(mutableState)
  }.flowOn(Dispatchers.Default)
    .stateIn(
      scope = viewModelScope,
      started = SharingStarted.Eagerly,
      initialValue = CaltaTixUiState()
    )

  init {
    // The spotlights are queued in this order (add, MelreNia, reorder, delete), which is not the
    // constructor order.
    spotlightQueue.enqueue(
      addExerciseSpotlight,
      melreNiaSpotlight,
      reorderExerciseSpotlight,
      deleteExerciseSpotlight
    )
    // loadWorkoutDetails only attaches a collector and returns; the launch lets init call the
    // suspend function.
    viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
      loadWorkoutDetails()
    }
    // Both are keyed on the same workout id and are stopped by releaseResources or
    // onCaltaTixBackClicked.
    workoutDataUpdater.observeWorkout(workoutId)
    workoutVideosPreloaderManager.startPreloading(workoutId)
  }

  /**
   * Returns the id of the first set of the given part that has at least one exercise, or null. For
   * example, warm-up sets [A with none, B with 2] give "B".
   */
  private fun findSetName(workoutSets: List<WorkoutSet>, type: SetPart): String? {
    return workoutSets.firstOrNull { it.type == type && it.exercises.isNotEmpty() }?.id
  }


  private suspend fun loadWorkoutDetails() {
    // Only emissions of this workout flow trigger a rebuild; sets and profile are read once per
    // emission with first(), so changes to them alone do not refresh the state.
    observeWorkoutByIdUseCase.execute(workoutId).onEach { domainWorkout ->

      val exerciseSets = observeWorkoutExerciseSetsUseCase.observe(workoutId).first()
      val profile = observeProfileUseCase.profileFlow().first()

      val warmUpSetName = findSetName(exerciseSets, SetPart.WARMUP)
      val coolDownSetName = findSetName(exerciseSets, SetPart.COOL_DOWN)

      val domainEquipment = getWorkoutEquipmentUseCase.execute(workoutId)
      // The builder gets the current state along with the fresh data; isCustom is true only for a
      // CUSTOM source.
      mutableState.value = stateMapper.createState(
        previousState = mutableState.value,
        workout = domainWorkout,
        equipment = domainEquipment,
        warmUpTitle = warmUpSetName,
        coolDownTitle = coolDownSetName,
        isCustom = workoutSource == WorkoutSourceType.CUSTOM,
        profile = profile
      )
      analytics.trackWorkoutFinished(mutableState.value, domainWorkout)
      // Muscle data is applied as a second update after the main state is written, once the map
      // use case returns.
      applyMuscleLoad(profile.gender, domainWorkout.data.muscleLoad)
    }.launchIn(viewModelScope + exceptionHandler + EmptyCoroutineContext)
  }

  private suspend fun applyMuscleLoad(gender: Gender, muscleLoad: MuscleLoad?) {
    // With no muscle load the state is left as createState produced it.
    muscleLoad ?: return
    val muscleLoadData = createMuscleLoadVectorUseCase.getMuscleMap(gender, muscleLoad)
    // update retries against the latest value, so a concurrent toggle is not lost.
    mutableState.update {
      it.copy(muscleLoadData = muscleLoadData)
    }
  }

  /**
   * Each access builds a new WorkoutSettings; the three getters differ only in SettingsMode.
   */
  val managementSettings: WorkoutSettings
    get() = WorkoutSettings(
      Destination.WORKOUT_PREVIEW,
      workoutId,
      false,
      SettingsMode.HideWarmUpAndCoolDown
    )

  val secondManagementRequest: WorkoutSettings
    get() = WorkoutSettings(
      Destination.WORKOUT_PREVIEW,
      workoutId,
      false,
      SettingsMode.LoadWarmUp
    )

  val thirdManagementRequest: WorkoutSettings
    get() = WorkoutSettings(
      Destination.WORKOUT_PREVIEW,
      workoutId,
      false,
      SettingsMode.LoadCoolDown
    )

  /**
   * Logs the preview screen, then hands the workout id to onAddExercise.
   */
  fun onBackPressed() {
    addRemoveAnalytics.logScreen(AnalyticsScreen.WORKOUT_PREVIEW)
    callbacks.onAddExercise(workoutId)
  }

  /**
   * Launched so the toggle runs through the exception handler; the Job is returned to the caller.
   */
  fun onWarmUpEnableSectionClicked() = viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
    mutableState.update { current ->
      stateMapper.toggleWarmUpEnabled(current)
    }
  }

  fun onWarmUpExpandSectionClicked() = viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
    mutableState.update { current ->
      stateMapper.toggleWarmUpExpanded(current)
    }
  }

  /**
   * Arguments are reordered for the callback, with the exercise index first.
   */
  fun onExerciseClicked(setId: String, exerciseIndex: Int) {
    callbacks.onExerciseSelected(exerciseIndex, workoutId, setId)
  }

  fun onMelreNiaClicked(setId: String, exerciseId: String, exerciseIndex: Int) {
    callbacks.onMelreNia(exerciseIndex, exerciseId, setId, workoutId)
  }

  /**
   * Sends a snapshot of the current state, which is still the default CaltaTixState if no workout
   * has emitted yet.
   */
  fun trackPreviewViewed() {
    analytics.trackWorkoutSelected(mutableState.value)
  }

  fun onStartWorkoutClicked() = viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
    // Ids of the warm-up and cool-down sets that are switched off
    val setsToDelete = buildSet {
      // The comparison with false means a null enabled flag does not mark the set. For example, a
      // disabled warm-up and an enabled cool-down give a set holding only the warm-up id.
      mutableState.value.warmUpSection?.let {
        if (it.enabled == false) {
          add(it.setId)
        }
      }
      mutableState.value.coolDownSection?.let {
        if (it.enabled == false) {
          add(it.setId)
        }
      }
    }
    // The plan is fetched before tracking so the start event can include it.
    val workoutPlan = getWorkoutPlanUseCase.getWorkoutPlan()
    analytics.trackWorkoutStarted(mutableState.value, workoutSource, workoutPlan)
    // Creates the progress record in CREATED status, with the custom flag taken from the source.
    updateWorkoutConfigUseCase.createProgress(
      workoutId,
      workoutSource == WorkoutSourceType.CUSTOM,
      WorkoutStatus.CREATED,
      emptySet()
    )
    // Throws if the workout has not loaded. The exception handler catches it, so no navigation
    // happens. The when is exhaustive over HOME and GYM, so it needs no else.
    val place = when (requireNotNull(mutableState.value.workout?.environment)) {
      Environment.HOME -> Place.HOME
      Environment.GYM -> Place.GYM
    }
    callbacks.onWorkoutSelected(workoutId, workoutSource, setsToDelete, place)
  }

  /**
   * Same teardown as onCaltaTixBackClicked, but without the dismissal event.
   */
  fun releaseResources() {
    // Steps run in order: stop preloading, navigate back, cancel the observer.
    workoutVideosPreloaderManager.stopPreloading()
    callbacks.onBack()
    workoutDataUpdater.cancel()
  }

  /**
   * Mirrors the warm-up toggles for the cool-down section.
   */
  fun onCoolDownEnableSectionClicked() = viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
    mutableState.update { current ->
      stateMapper.toggleCoolDownEnabled(current)
    }
  }

  fun onCoolDownExpandSectionClicked() = viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
    mutableState.update { current ->
      stateMapper.toggleCoolDownExpanded(current)
    }
  }

  /**
   * Dismissal is tracked after preloading stops and before navigation and cancelling the observer.
   */
  fun onCaltaTixBackClicked() {
    workoutVideosPreloaderManager.stopPreloading()
    analytics.trackWorkoutDismissed()
    callbacks.onBack()
    workoutDataUpdater.cancel()
  }

  fun deleteExercise(exercisePrimaryId: String) {
    // The analytics update runs first and the deletion waits for it in the same coroutine; a
    // failure in either is caught by the handler.
    viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
      addRemoveAnalytics.updateSelectedSet(workoutId, exercisePrimaryId, Destination.WORKOUT_PREVIEW)
      deleteExerciseUseCase.refreshWorkout(workoutId, exercisePrimaryId)
    }
  }
}
