/*
 * Drives the gym workout screen on top of the shared workout flow in BaseWorkoutViewModel, for the
 * workout whose id is read from the saved state. On creation it calls start(), begins watching
 * which page is shown, and queues the exercise-list spotlight. The watcher combines the UI state
 * with the exercise states, picks the state at the current page index, and switches the
 * exercise-list button's visibility in a private StateFlow. resolvePageIndex turns the stored
 * workout status and set state into the page to open. openExerciseList hands navigation to the gym
 * callbacks and then reports the current state to analytics.
 */
package coach.zing.fitness.feature.workout.gym

import analytics.workout.WorkoutAnalytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.ProfileFlowCombiner
import app.coroutines.CoroutineHelpers
import app.coroutines.ScopeProvider
import app.gym.callbacks.GymWorkoutCallbacks
import app.gym.state.GymSetPreviewState
import app.player.PlayerHolder
import app.prefs.TaskQueue
import app.progress.WorkoutObserver
import app.progress.WorkoutProgressTracker
import app.tracking.WorkoutAnalyticsTracker
import app.ui.overlay.BaseWorkoutViewModel
import app.ui.overlay.ExerciseFlowView
import app.ui.mapper.StateUiMapper
import app.workout.WorkoutConfig
import app.workout.WorkoutStatus
import app.workout.gym.ExerciseListButtonState
import app.workout.session.WorkoutSessionBuilder
import app.workout.spotlight.ExerciseListSpotlight
import app.workout3.FinishWorkoutUseCase
import app.workout3.GetSetExerciseChangesUseCase
import app.workout3.GetWorkoutByIdUseCase
import app.workout3.GetWorkoutConfigUseCase
import app.workout3.GetWorkoutExerciseSetsUseCase
import app.workout3.GetWorkoutNumberUseCase
import app.workout3.ObserveWorkoutById
import app.workout3.RefreshUseCase
import app.workout3.WorkoutPauseTracker
import app.workout3.WorkoutProgressClearer
import app.workout8.ExerciseState
import app.workout8.LifecycleManager
import app.workout8.WorkoutQueue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import workout.progress2.WarmupAdvancer
import kotlin.coroutines.EmptyCoroutineContext

class GymWorkoutViewModel(
    getWorkoutExercises: GetWorkoutExerciseSetsUseCase,
    getWorkoutUseCase: GetWorkoutByIdUseCase,
    observeWorkoutExerciseSetsUseCase: ObserveWorkoutById,
    getWorkoutConfigUseCase: GetWorkoutConfigUseCase,
    stateMapper: WorkoutSessionBuilder,
    saveCurrentWorkoutPageUseCase: WorkoutProgressClearer,
    observeProfileUseCase: ProfileFlowCombiner,
    stateManager: WorkoutQueue,
    lifecycleManager: LifecycleManager,
    exoPlayerPool: PlayerHolder,
    workoutCallbacks: ExerciseFlowView,
    stateUiMapper: StateUiMapper,
    savedStateHandle: SavedStateHandle,
    appCoroutineScope: ScopeProvider,
    workoutAnalytics: WorkoutAnalytics,
    finishWorkoutUseCase: FinishWorkoutUseCase,
    fetchMuscleFreshnessUseCase: RefreshUseCase,
    skipWorkoutPartUseCase: WarmupAdvancer,
    getWorkoutNumberUseCase: GetWorkoutNumberUseCase,
    progressInteractor: WorkoutProgressTracker,
    gymWorkoutCallbacks: GymWorkoutCallbacks,
    val spotlightQueue: TaskQueue,
    exerciseListSpotlight: ExerciseListSpotlight,
    getSetExerciseChangesUseCase: GetSetExerciseChangesUseCase,
    openExerciseListAnalytics: WorkoutAnalyticsTracker,
    updateWorkoutPauseUseCase: WorkoutPauseTracker,
    workoutDataUpdater: WorkoutObserver
) : BaseWorkoutViewModel(
    saveCurrentWorkoutPageUseCase = saveCurrentWorkoutPageUseCase,
    getWorkoutConfigUseCase = getWorkoutConfigUseCase,
    getWorkoutByIdUseCase = getWorkoutUseCase,
    observeWorkoutExerciseSetsUseCase = observeWorkoutExerciseSetsUseCase,
    getWorkoutExercises = getWorkoutExercises,
    getWorkoutNumberUseCase = getWorkoutNumberUseCase,
    getSetExerciseChangesUseCase = getSetExerciseChangesUseCase,
    skipWorkoutPartUseCase = skipWorkoutPartUseCase,
    stateManager = stateManager,
    lifecycleManager = lifecycleManager,
    exoPlayerPool = exoPlayerPool,
    stateUiMapper = stateUiMapper,
    workoutCallbacks = workoutCallbacks,
    stateMapper = stateMapper,
    observeProfileUseCase = observeProfileUseCase,
    progressInteractor = progressInteractor,
    updateWorkoutPauseUseCase = updateWorkoutPauseUseCase,
    finishWorkoutUseCase = finishWorkoutUseCase,
    fetchMuscleFreshnessUseCase = fetchMuscleFreshnessUseCase,
    analytics = workoutAnalytics,
    appCoroutineScope = appCoroutineScope,
    workoutDataUpdater = workoutDataUpdater
) {

    private val callbacks = gymWorkoutCallbacks
    private val exerciseListAnalytics = openExerciseListAnalytics

    // requireNotNull throws IllegalArgumentException when the saved state has no "workout_id", so
    // the ViewModel cannot be built without that argument.
    override val workoutId: String = requireNotNull(
        savedStateHandle["workout_id"]
    )

    // _state is declared above the init block, so it is already set up when observeStates starts
    // updating it. Only observeStates changes isVisible.
    private val _state = MutableStateFlow(ExerciseListButtonState())
    val state: StateFlow<ExerciseListButtonState> = _state.asStateFlow()

    init {
        // The init block calls start(), then observeStates(), then enqueues the spotlight, in that
        // order.
        start()
        observeStates()
        spotlightQueue.enqueue(exerciseListSpotlight)
    }

    // Every state other than the finish and set-complete pages counts as active, including set
    // previews, so the button stays visible on them.
    private fun isActiveState(workoutState: ExerciseState): Boolean {
        return workoutState !is ExerciseState.FinishState &&
                workoutState !is ExerciseState.SetCompleteState
    }

    // Shows the exercise list button only while the current page is an active exercise page
    private fun observeStates() {
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // combine emits whenever uiState or exercisesState changes. getOrNull returns null
            // when pageIndex is outside the list, for example index 5 with three states.
            // filterNotNull drops that value, so the button keeps its last visibility.
            val visibilityFlow = combine(uiState, exercisesState) { state, states ->
                states.getOrNull(state.pageIndex)
            }
                .filterNotNull()
                .onEach { state ->
                    _state.update {
                        it.copy(isVisible = isActiveState(state))
                    }
                }
            // collect() with no action only drives the flow. The visibility changes happen in
            // onEach. The child coroutine is cancelled along with viewModelScope.
            launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
                visibilityFlow.collect()
            }
        }
    }

    fun openExerciseList() {
        // Navigation runs first and always. Analytics is sent only if the state manager's index
        // points at an existing state.
        callbacks.openExerciseList(workoutId)
        val index = stateManager.indexFlow.value
        // This reads the state manager's own index and state list, not uiState.pageIndex.
        val currentState = stateManager.statesFlow.value.getOrNull(index) ?: return
        exerciseListAnalytics.track(currentState)
    }

    override fun resolvePageIndex(
        newStates: List<ExerciseState>,
        workoutConfig: WorkoutConfig
    ): Int {
        // The result indexes into newStates. indexOfFirst and indexOfLast return -1 when nothing
        // matches, and that -1 is returned unchanged. A completed workout opens on its finish
        // page.
        return when (workoutConfig.status) {
            WorkoutStatus.COMPLETED ->
                newStates.indexOfFirst { it is ExerciseState.FinishState }

            else ->
                when (workoutConfig.currentSetState) {
                    // The preview page of the current set is preferred. Otherwise the set-complete
                    // page whose nextPlan is that set is used. For example, with [Preview(a),
                    // SetComplete(next=b), Preview(b)] and current set b, the result is 2. Without
                    // Preview(b), the result is 1.
                    WorkoutConfig.SetState.STARTED -> {
                        val previewIndex = newStates.indexOfFirst {
                            it.currentSetId == workoutConfig.currentSetId &&
                                    it is GymSetPreviewState
                        }
                        if (previewIndex != -1) previewIndex else {
                            newStates.indexOfFirst {
                                it is ExerciseState.SetCompleteState &&
                                        it.nextPlan.id == workoutConfig.currentSetId
                            }
                        }
                    }

                    // An active exercise matches only when both its round and its label equal the
                    // stored round and primary exercise id.
                    WorkoutConfig.SetState.IN_PROGRESS -> newStates.indexOfFirst {
                        it is ExerciseState.ActiveExerciseState &&
                                it.round == workoutConfig.currentExerciseRound &&
                                it.label == workoutConfig.currentExercisePrimaryId
                    }

                    // indexOfLast picks the last preview page of the current set, not the first.
                    WorkoutConfig.SetState.COMPLETED -> {
                        newStates.indexOfLast {
                            it.currentSetId == workoutConfig.currentSetId &&
                                    it is GymSetPreviewState
                        }
                    }

                    // With no stored set state, the workout opens on the first page.
                    null -> 0
                }
        }
    }
}
