/*
 * Drives a home workout screen on top of BaseWorkoutViewModel, which receives almost every
 * collaborator, while this subclass adds a coach player and a finish callback. Construction reads
 * the workout id from saved state, runs the base start together with the coach player, and then
 * watches the page lifecycle so that reaching Finished calls
 * homeWorkoutStateCallbacks.onFinished(). resolvePageIndex maps the saved WorkoutConfig onto a
 * page index within the freshly built list of exercise states. onCleared releases the coach player
 * and then hands over to the base class.
 */
package coach.zing.fitness.feature.workout.gym

import analytics.workout.WorkoutAnalytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.ProfileFlowCombiner
import app.coach.CoachPlayer
import app.coroutines.ScopeProvider
import app.player.PlayerHolder
import app.progress.WorkoutObserver
import app.progress.WorkoutProgressTracker
import app.ui.overlay.BaseWorkoutViewModel
import app.ui.overlay.ExerciseFlowView
import app.workout.WorkoutConfig
import app.workout.WorkoutStatus
import app.workout.gym.HomeWorkoutStateCallbacks
import app.workout.session.WorkoutTimelineBuilder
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
import app.workout8.WorkoutPageLifecycle
import app.workout8.WorkoutQueue
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.mapper.StateUiMapper
import workout.progress2.WarmupAdvancer
import logging.Logger

class HomeWorkoutViewModel(
    getWorkoutExercises: GetWorkoutExerciseSetsUseCase,
    getWorkoutUseCase: GetWorkoutByIdUseCase,
    observeWorkoutExerciseSetsUseCase: ObserveWorkoutById,
    getWorkoutConfigUseCase: GetWorkoutConfigUseCase,
    stateMapper: WorkoutTimelineBuilder,
    private val homeWorkoutStateCallbacks: HomeWorkoutStateCallbacks,
    private val workoutCoachPlayer: CoachPlayer,
    saveCurrentWorkoutPageUseCase: WorkoutProgressClearer,
    stateManager: WorkoutQueue,
    lifecycleManager: LifecycleManager,
    exoPlayerPool: PlayerHolder,
    observeProfileUseCase: ProfileFlowCombiner,
    workoutCallbacks: ExerciseFlowView,
    stateUiMapper: StateUiMapper,
    skipWorkoutPartUseCase: WarmupAdvancer,
    finishWorkoutUseCase: FinishWorkoutUseCase,
    fetchMuscleFreshnessUseCase: RefreshUseCase,
    getWorkoutNumberUseCase: GetWorkoutNumberUseCase,
    workoutAnalytics: WorkoutAnalytics,
    appCoroutineScope: ScopeProvider,
    savedStateHandle: SavedStateHandle,
    progressInteractor: WorkoutProgressTracker,
    getSetExerciseChangesUseCase: GetSetExerciseChangesUseCase,
    updateWorkoutPauseUseCase: WorkoutPauseTracker,
    workoutDataUpdater: WorkoutObserver,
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
    workoutCallbacks = workoutCallbacks,
    stateUiMapper = stateUiMapper,
    stateMapper = stateMapper,
    observeProfileUseCase = observeProfileUseCase,
    progressInteractor = progressInteractor,
    updateWorkoutPauseUseCase = updateWorkoutPauseUseCase,
    finishWorkoutUseCase = finishWorkoutUseCase,
    fetchMuscleFreshnessUseCase = fetchMuscleFreshnessUseCase,
    analytics = workoutAnalytics,
    appCoroutineScope = appCoroutineScope,
    workoutDataUpdater = workoutDataUpdater,
) {
    // requireNotNull throws IllegalArgumentException when the "workout_id" key is absent, so the
    // screen cannot be created without it. Because it is declared above the init block, it is
    // assigned before start() runs.
    override val workoutId: String = requireNotNull(savedStateHandle.get<String>("workout_id"))

    init {
        start()
        observeWorkoutState2()
    }

    // The base start runs first and the coach player starts after it. Both happen from the init
    // block, before the lifecycle observer is launched.
    override fun start() {
        super.start()
        workoutCoachPlayer.start()
    }

    // Collection runs in viewModelScope, so it stops when the ViewModel is cleared. Every
    // lifecycle state other than Finished is ignored.
    private fun observeWorkoutState2() {
        lifecycleManager.stateFlow.onEach { state ->
            when (state) {
                is WorkoutPageLifecycle.Finished -> homeWorkoutStateCallbacks.onFinished()
                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    // Logs under the "Save" tag before any cleanup takes place.
    override fun onCleared() {
        Logger.tag("Save").log("OnCleared")

        // Release the coach player before the base class clears its own state.
        workoutCoachPlayer.release()

        super.onCleared()
    }

    // Every branch returns the raw result of indexOfFirst or indexOfLast, so -1 comes back
    // unchanged whenever no state matches.
    override fun resolvePageIndex(newStates: List<ExerciseState>, workoutConfig: WorkoutConfig): Int {

        // A completed workout goes to the finish state.
        if (workoutConfig.status == WorkoutStatus.COMPLETED) {
            // If the list holds no FinishState, this returns -1.
            return newStates.indexOfFirst { it is ExerciseState.FinishState }
        }

        // Without a set state, start from the first page.
        val stateName = workoutConfig.currentSetState ?: return 0

        // The when is used as an expression with no else branch, so it must cover every SetState
        // value; a new value needs its own branch here.
        return when (stateName) {
            WorkoutConfig.SetState.STARTED -> {
                val id = workoutConfig.currentSetId
                // For pages with set ids [A, A, B, B] and currentSetId B, this returns 2, the
                // first page of that set.
                newStates.indexOfFirst { s -> s.currentSetId == id }
            }

            WorkoutConfig.SetState.IN_PROGRESS -> {
                // Find the active exercise state matching the saved round.
                newStates.indexOfFirst { s ->
                    s is ExerciseState.ActiveExerciseState &&
                    s.round == workoutConfig.currentExerciseRound &&
                    s.label == workoutConfig.currentExercisePrimaryId
                }
            }

            WorkoutConfig.SetState.COMPLETED -> {
                val id = workoutConfig.currentSetId
                // With the same pages [A, A, B, B] and currentSetId B, indexOfLast returns 3, the
                // last page of the finished set.
                newStates.indexOfLast { s -> s.currentSetId == id }
            }

        }
    }
}
