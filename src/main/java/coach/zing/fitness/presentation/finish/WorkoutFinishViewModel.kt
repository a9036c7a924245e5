/*
 * Runs the workout finish screen. It keeps its own copy of the finish state and exposes it as
 * uiState, passed through WorkoutFinishUiMapper. The state changes when the video first becomes
 * ready, when handleStop starts the screen, and when handleCompletion hides it. startFinish
 * reports completion and refreshes muscle data once, then runs a RepeatingTask that calls
 * onWorkoutDone when it finishes.
 */
package coach.zing.fitness.presentation.finish

import analytics.workout.WorkoutAnalytics
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineHelpers
import app.coroutines.RepeatingTask
import app.coroutines.ScopeProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.workout8.ExerciseState
import app.workout8.LifecycleManager
import app.workout8.VideoReadyState
import app.workout8.WorkoutQueue
import workout.finish.WorkoutFinishUiMapper
import workout.finish.WorkoutFinishUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.overlay.ExerciseFlowView
import app.ui.overlay.RestStateCallbacks
import app.ui.overlay.StateViewModel
import app.workout3.FinishWorkoutUseCase
import app.workout3.RefreshUseCase
import app.workout3.WorkoutPauseTracker
import videocache.VideoReadyCache
import app.workout.WorkoutStatus
import java.math.BigDecimal
import kotlin.coroutines.EmptyCoroutineContext

class WorkoutFinishViewModel @AssistedInject constructor(
    @Assisted initialState: ExerciseState.FinishState,
    stateManager: WorkoutQueue,
    lifecycleManager: LifecycleManager,
    private val stateCallbacks: RestStateCallbacks,
    private val finishWorkoutUseCase: FinishWorkoutUseCase,
    private val fetchMuscleFreshnessUseCase: RefreshUseCase,
    private val workoutCallbacks: ExerciseFlowView,
    private val uiStateMapper: WorkoutFinishUiMapper,
    private val workoutAnalytics: WorkoutAnalytics,
    private val videoLoadHolder: VideoReadyCache,
    updateWorkoutPauseUseCase: WorkoutPauseTracker,
    appCoroutineScope: ScopeProvider,
) : StateViewModel<ExerciseState.FinishState>(
    initialState,
    lifecycleManager,
    stateManager,
    updateWorkoutPauseUseCase,
    appCoroutineScope
) {

    /**
     * Guards startFinish so the progress report and refresh run at most once per view model, even
     * if handleStop runs again.
     */
    private var finishStarted = false
    /**
     * Seeded once from the base class's state; every later change is made here, so uiState
     * reflects this flow, not state.
     */
    private val stateFlow = MutableStateFlow(state.value)
    private val jobQueue = RepeatingTask()

    val uiState: Flow<WorkoutFinishUiState> =
        stateFlow.asStateFlow().map { finishState -> uiStateMapper.map(finishState) }

    init {
        observeLifecycleEvents()
        observeVideoLoads()
    }

    private fun observeVideoLoads() {
        // The video key is read once at init, and only emissions whose isReady is true pass.
        val v = videoLoadHolder.observeVideoReady(stateFlow.value.video).filter { it?.isReady == true }
        // take(1) keeps just the first ready thumbnail and ends collection, so later readiness
        // changes are ignored.
        val o = v.map { deferred -> deferred?.thumbnail }.take(1).onEach { ptr ->
            stateFlow.update { uiState -> uiState.copy(videoReady = VideoReadyState(true, ptr)) }
        }
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) { o.collect { } }
    }

    private fun startFinish() {
        if (!finishStarted) {
            finishStarted = true
            // Uses appCoroutineScope rather than viewModelScope, and refresh runs only after
            // sendWorkoutProgress returns.
            appCoroutineScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
                finishWorkoutUseCase.sendWorkoutProgress(workoutStatus = WorkoutStatus.COMPLETED, results = true)
                fetchMuscleFreshnessUseCase.refresh()
            }
        }
        // Unlike the block above, this runs on every call; the callback is set before start so it
        // is in place when the task finishes.
        jobQueue.onFinished = { workoutCallbacks.onWorkoutDone() }
        jobQueue.start(viewModelScope, 5)
    }

    override suspend fun handleStop() {
        // The end is logged only when withCooldown is false, with mainPartDuration wrapped in a
        // BigDecimal.
        if (!stateFlow.value.withCooldown) {
            workoutAnalytics.logWorkoutEnded(BigDecimal(stateFlow.value.mainPartDuration))
        }
        // Setting both flags together makes uiState recompute once for the started, visible
        // screen.
        stateFlow.emit(stateFlow.value.copy(isStarted = true, isVisible = true))
        startFinish()
        stateCallbacks.onFinishStarted()
    }

    override suspend fun handleCompletion() {
        stateFlow.emit(stateFlow.value.copy(isVisible = false, isStarted = false))
    }

    /**
     * Nothing to wait for on resume or pause, so both return at once.
     */
    override suspend fun awaitResumeComplete() {

    }

    override suspend fun awaitPauseComplete() {

    }

    @AssistedFactory
    interface WorkoutFinishViewModelFactory {
        /**
         * Takes the per-screen initial state, which Dagger can't supply itself.
         */
        fun create(initialState: ExerciseState.FinishState): WorkoutFinishViewModel
    }
}
