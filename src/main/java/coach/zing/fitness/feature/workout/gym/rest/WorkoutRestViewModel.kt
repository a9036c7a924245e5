/*
 * Runs the rest timer for a gym workout. A private state flow holds the rest state on screen, and
 * mappedState turns it into UI state. A repeating task ticks that state's time, passes each tick
 * to the callbacks and advances the workout queue when it finishes. The overridden lifecycle hooks
 * pause, resume, reset and restart the task. addRestTime extends the time by 10 and restarts.
 * Analytics compare the rest actually taken with the recommended time.
 */
package coach.zing.fitness.feature.workout.gym.rest

import analytics.workout.WorkoutAnalytics
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineHelpers
import app.coroutines.RepeatingTask
import app.coroutines.ScopeProvider
import app.workout8.ExerciseState
import app.workout8.LifecycleManager
import app.workout8.WorkoutQueue
import java.math.BigDecimal
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.ui.overlay.RestStateCallbacks
import app.ui.overlay.StateViewModel
import app.workout3.WorkoutPauseTracker
import workout.rest.WorkoutRestStateMapper
import workout.rest.WorkoutRestUiState

/**
 * View model class for gym exercise rest screen.
 */
class WorkoutRestViewModel(
    private val mapper: WorkoutRestStateMapper,
    private val callbacks: RestStateCallbacks,
    stateManager: WorkoutQueue,
    lifecycleManager: LifecycleManager,
    private val analytics: WorkoutAnalytics,
    initialState: ExerciseState.RestState,
    updateWorkoutPauseUseCase: WorkoutPauseTracker,
    appCoroutineScope: ScopeProvider,
) : StateViewModel<ExerciseState.RestState>(
    initialState,
    lifecycleManager,
    stateManager,
    updateWorkoutPauseUseCase,
    appCoroutineScope,
) {
    /**
     * Starts from the base state. Timer ticks are emitted here, while state.value stays the base
     * used for resets and analytics.
     */
    private val stateFlow = MutableStateFlow(state.value)

    private val jobs = RepeatingTask()

    /**
     * Rest time added on top of state.value.time since the shown state was last reset.
     */
    private var addedRestTime = 0

    val mappedState: Flow<WorkoutRestUiState> = stateFlow.asStateFlow().map(mapper::mapState)

    init {
        observeLifecycleEvents()
    }

    /**
     * Cancelling first keeps two tasks from emitting at once. The task restarts from the time now
     * shown, so after addRestTime it continues from the extended value.
     */
    private fun startTimer() {
        jobs.cancel()
        jobs.action = { counter ->
            callbacks.onRestTick(counter)
            stateFlow.emit(stateFlow.value.copy(time = counter))
        }
        jobs.onFinished = {
            stateManager.advance()
        }
        jobs.start(viewModelScope, stateFlow.value.time)
    }

    /**
     * Each call adds 10 to the time shown and restarts the timer, so 30 remaining becomes 40.
     */
    fun addRestTime(): Job = viewModelScope.launch(
        CoroutineHelpers.exceptionHandler + EmptyCoroutineContext,
    ) {
        stateFlow.emit(stateFlow.value.copy(time = stateFlow.value.time + 10))
        addedRestTime += 10
        startTimer()
    }

    override fun onEventHandled() {
        super.onEventHandled()
        // Logs time plus added time minus jobs.counter against time; e.g. time 60, no added time
        // and counter 15 log 45 against 60.
        analytics.logDurationComparison(
            actualDuration = BigDecimal(state.value.time + addedRestTime - jobs.counter),
            recommendedDuration = BigDecimal(state.value.time),
        )
    }

    override suspend fun awaitPauseComplete() {
        jobs.pause()
    }

    /**
     * The task is cancelled before the base state is emitted, so no late tick can overwrite the
     * reset. Clearing addedRestTime keeps the analytics sum in line with the reset state.
     */
    override suspend fun handleCompletion() {
        jobs.cancel()
        stateFlow.emit(state.value)
        addedRestTime = 0
    }

    override suspend fun awaitResumeComplete() {
        jobs.resume(viewModelScope)
    }

    override suspend fun handleStop() {
        // Logs the time shown before the timer restarts from that same value.
        analytics.logRestTime(BigDecimal(stateFlow.value.time))
        callbacks.onRestStopped()
        startTimer()
    }

    /**
     * Builds a view model from the rest state it should start with.
     */
    interface RestTimerViewModelFactory {
        fun create(initialState: ExerciseState.RestState): WorkoutRestViewModel
    }
}
