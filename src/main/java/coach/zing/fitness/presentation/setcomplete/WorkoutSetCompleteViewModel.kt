/*
 * Drives the set-complete screen of a workout. It mirrors the base StateViewModel state into a
 * local MutableStateFlow, maps it to SetCompleteUiState for the UI, and saves progress whenever
 * the queue emits a matching SetCompleteState. The base class's pause, resume, completion and stop
 * hooks control a RepeatingTask, and when that task finishes it advances the WorkoutQueue. On
 * stop, analytics are sent once per instance, and set start or end times are recorded according to
 * the type and environment. restartWithGetReady switches the local state to GET_READY, which
 * changes the branch handleStop takes.
 */
package coach.zing.fitness.presentation.setcomplete

import analytics.workout.WorkoutAnalytics
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineHelpers
import app.coroutines.RepeatingTask
import app.coroutines.ScopeProvider
import app.progress.WorkoutProgressTracker
import app.ui.overlay.RestStateCallbacks
import app.ui.overlay.StateViewModel
import app.ui.setcomplete.SetCompleteUiMapper
import app.ui.setcomplete.SetCompleteUiState
import app.workout.Environment
import app.workout.SetPart
import app.workout.WorkoutConfig
import app.workout3.ProgressRecorder
import app.workout3.WorkoutPauseTracker
import app.workout3.WorkoutProgressTimeFiller
import app.workout8.ExerciseState
import app.workout8.LifecycleManager
import app.workout8.WorkoutQueue
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for workout set completion screen.
 */
class WorkoutSetCompleteViewModel @AssistedInject constructor(
    @Assisted initialState: ExerciseState.SetCompleteState,
    private val stateCallbacks: RestStateCallbacks,
    private val workoutAnalytics: WorkoutAnalytics,
    private val progressInteractor: WorkoutProgressTracker,
    private val addSetStartTimeUseCase: ProgressRecorder,
    private val addSetEndTimeUseCase: WorkoutProgressTimeFiller,
    stateManager: WorkoutQueue,
    lifecycleManager: LifecycleManager,
    mapper: SetCompleteUiMapper,
    updateWorkoutPauseUseCase: WorkoutPauseTracker,
    appCoroutineScope: ScopeProvider
) : StateViewModel<ExerciseState.SetCompleteState>(
    lifecycleManager = lifecycleManager,
    stateManager = stateManager,
    updateWorkoutPauseUseCase = updateWorkoutPauseUseCase,
    appCoroutineScope = appCoroutineScope,
    initialState = initialState
) {

    /**
     * Keeps analytics from being sent twice when handleStop runs more than once; set only after
     * every log call has been made.
     */
    private var completionReported = false

    /**
     * Countdown that advances the queue automatically. startTimer configures it, the pause and
     * resume hooks suspend and continue it, and handleCompletion cancels it.
     */
    private val timer = RepeatingTask()

    // UI state
    private val _stateFlow = MutableStateFlow(value = state.value)
    /**
     * restartWithGetReady, handleCompletion and handleStop write only to _stateFlow, so the UI
     * shows their edits. Each value passes through mapper.toUiState before it is shown.
     */
    val uiState: Flow<SetCompleteUiState> = _stateFlow.asStateFlow().map { mapper.toUiState(it) }

    init {
        observeLifecycleEvents()
        observeWorkoutState()
        // Sync stateFlow with base state
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            // Each base emission replaces the whole local value and drops local edits such as
            // GET_READY or isPaused until they are emitted again.
            state.collect { _stateFlow.value = state.value }
        }
    }

    private fun observeWorkoutState() {
        // Only states with this screen's id reach onEach, and distinctUntilChanged stops an equal
        // state from being saved twice in a row.
        val progressFlow = stateManager.currentStateFlow
            .filter { it.id == state.value.id }
            .filterIsInstance<ExerciseState.SetCompleteState>()
            .distinctUntilChanged()
            .onEach { it: ExerciseState.SetCompleteState ->
                val isGetReady = it.type == ExerciseState.SetCompleteState.SetCompleteType.GET_READY
                // In GET_READY the next plan's id is saved. Otherwise the completed plan's id is
                // saved, and a null completedPlan skips the save.
                val completedSetId = if (isGetReady) it.nextPlan.id else it.completedPlan?.id
                // In GET_READY the next plan is saved as STARTED; in any other type the completed
                // plan is saved as COMPLETED.
                val setState = if (isGetReady)
                    WorkoutConfig.SetState.STARTED else WorkoutConfig.SetState.COMPLETED
                if (completedSetId != null) {
                    progressInteractor.saveWorkoutProgress(completedSetId, setState)
                }
            }
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            // Collecting with no action is what runs the onEach saves. The flow is cold, and
            // collection ends with viewModelScope.
            progressFlow.collect()
        }
    }

    private fun reportSetCompletion() {
        if (completionReported) return

        val completedPlan = _stateFlow.value.completedPlan
        // If completedPlan is MAIN_PART, logWorkoutEnded gets mainPartDuration as a BigDecimal. A
        // null completedPlan falls to the else branch and logs nothing here.
        when {
            completedPlan?.type == SetPart.WARMUP -> workoutAnalytics.logWorkoutSaved()
            completedPlan?.type == SetPart.COOL_DOWN -> workoutAnalytics.logWorkoutCancelled()
            completedPlan?.type == SetPart.MAIN_PART -> workoutAnalytics.logWorkoutEnded(
                BigDecimal(_stateFlow.value.mainPartDuration)
            )

            else -> {}
        }

        when (_stateFlow.value.nextPlan.type) {
            SetPart.WARMUP -> workoutAnalytics.logWorkoutDiscarded()
            SetPart.COOL_DOWN -> workoutAnalytics.logWorkoutSkipped()
            else -> {}
        }

        // Logged only when a non-main set leads into MAIN_PART, for example WARMUP to MAIN_PART,
        // and not for MAIN_PART to MAIN_PART.
        if (_stateFlow.value.nextPlan.type == SetPart.MAIN_PART && completedPlan?.type != SetPart.MAIN_PART) {
            workoutAnalytics.logPhaseDuration(BigDecimal(_stateFlow.value.mainPartDuration))
        }

        completionReported = true
    }

    private suspend fun recordSetEndTime() {
        // Without a completed plan nothing is recorded, not even the next set's start.
        val completed = _stateFlow.value.completedPlan ?: return
        val next = _stateFlow.value.nextPlan

        // One timestamp both closes the completed set and opens the next one, so the two times
        // match.
        val now = System.currentTimeMillis()
        when (_stateFlow.value.environment) {
            Environment.HOME -> {
                addSetEndTimeUseCase.fillMissingTimes(completed.id, now)
                addSetStartTimeUseCase.recordExerciseProgress(next.id, now)
            }

            // At GYM, each of the two sets gets a time only when it is warmup or cooldown.
            Environment.GYM -> {
                if (completed.type.isWarmupOrCooldown()) {
                    addSetEndTimeUseCase.fillMissingTimes(completed.id, now)
                }
                if (next.type.isWarmupOrCooldown()) {
                    addSetStartTimeUseCase.recordExerciseProgress(next.id, now)
                }
            }
        }
    }

    /**
     * Called in GET_READY, where no set has just ended, so only the next set's start is recorded.
     * It follows the same HOME/GYM rules as recordSetEndTime.
     */
    private suspend fun recordSetStart() {
        val next = _stateFlow.value.nextPlan
        val now = System.currentTimeMillis()

        when (_stateFlow.value.environment) {
            Environment.HOME -> {
                addSetStartTimeUseCase.recordExerciseProgress(next.id, now)
            }

            Environment.GYM -> {
                if (next.type.isWarmupOrCooldown()) {
                    addSetStartTimeUseCase.recordExerciseProgress(next.id, now)
                }
            }
        }

    }

    private fun startTimer() {
        // onFinished is assigned before start so it is in place when the countdown ends.
        timer.onFinished = { stateManager.advance() }
        timer.start(scope = viewModelScope, asOf = 2)
    }

    private fun stopTimer() = timer.cancel()

    /**
     * Returns the launched Job. isInitialStateType becomes false, and handleStop then takes the
     * recordSetStart branch.
     */
    fun restartWithGetReady() = viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
        _stateFlow.emit(
            _stateFlow.value.copy(
                isInitialStateType = false,
                type = ExerciseState.SetCompleteState.SetCompleteType.GET_READY
            )
        )
    }

    override suspend fun awaitPauseComplete() {
        timer.pause()
    }

    /**
     * Cancels the countdown rather than pausing it, then marks the local state paused with
     * isInitialStateType true.
     */
    override suspend fun handleCompletion() {
        stopTimer()
        _stateFlow.emit(
            _stateFlow.value.copy(
                isPaused = true,
                isInitialStateType = true
            )
        )
    }

    override suspend fun awaitResumeComplete() {
        timer.resume(scope = viewModelScope)
    }

    /**
     * The time-recording coroutine reads type after the isPaused emit, so a GET_READY set by
     * restartWithGetReady selects recordSetStart. startTimer runs before the emit, so the
     * countdown starts even if the state update is delayed.
     */
    override suspend fun handleStop() {
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            reportSetCompletion()
        }
        stateCallbacks.onStop()
        startTimer()
        _stateFlow.emit(
            _stateFlow.value.copy(
                isPaused = false
            )
        )

        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            if (_stateFlow.value.type == ExerciseState.SetCompleteState.SetCompleteType.GET_READY) {
                recordSetStart()
            } else {
                recordSetEndTime()
            }
        }

    }


    /**
     * Takes the per-screen initialState at creation. Dagger injects all other constructor
     * parameters.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            initialState: ExerciseState.SetCompleteState
        ): WorkoutSetCompleteViewModel
    }
}
