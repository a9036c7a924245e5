/*
 * Runs one exercise screen of a workout. It keeps a local copy of the exercise state in a
 * MutableStateFlow, which the UI reads through the mapper, and it runs either a rest countdown or
 * an exercise timer. handleStop reloads the local state from the shared state, wires the timer
 * callbacks and starts the timer that matches isRest. When the rest countdown ends, the exercise
 * timer starts. When the exercise timer ends, the queue advances. onEventHandled saves the elapsed
 * duration as round progress, and a separate collector reports set status when this exercise's
 * queue state changes.
 */
package coach.zing.fitness.feature.workout.gym.exercise

import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineHelpers
import app.coroutines.RepeatingTask
import app.coroutines.ScopeProvider
import app.exercise.ui.WorkoutExerciseUiStateMapper
import app.home.exercise.HomeExerciseState
import app.measurement.UnitConverter
import app.measurement.Measurement
import app.progress.WorkoutProgressTracker
import app.ui.overlay.RestStateCallbacks
import app.ui.overlay.StateViewModel
import app.workout.ExerciseRoundProgress
import app.workout8.LifecycleManager
import app.workout8.VideoReadyState
import app.workout8.WorkoutQueue
import app.workout3.WorkoutPauseTracker
import app.workout3.WorkoutProgressSaver
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import videocache.VideoReady
import videocache.VideoReadyCache

class WorkoutExerciseViewModel @AssistedInject constructor(
    @Assisted initialState: HomeExerciseState,
    stateManager: WorkoutQueue,
    lifecycleManager: LifecycleManager,
    stateUiMapper: WorkoutExerciseUiStateMapper,
    private val videoLoadHolder: VideoReadyCache,
    private val saveExerciseProgressUseCase: WorkoutProgressSaver,
    private val progressInteractor: WorkoutProgressTracker,
    private val stateCallbacks: RestStateCallbacks,
    updateWorkoutPauseUseCase: WorkoutPauseTracker,
    appCoroutineScope: ScopeProvider,
) :
    StateViewModel<HomeExerciseState>(
        initialState, lifecycleManager, stateManager, updateWorkoutPauseUseCase, appCoroutineScope
    ) {
    /**
     * Zero means the exercise timer has not started, so launchStateRefresh saves nothing while it
     * is zero; startElapsedTimer sets it.
     */
    private var startTimeMillis: Long = 0
    /**
     * Starts from the base state and then diverges: timer values, the pause flag and video
     * readiness are written only here, while handleStop and handleCompletion rebuild it from
     * state.value and carry videoReady over.
     */
    private val stateFlow = MutableStateFlow(state.value)
    private val elapsedTimer = RepeatingTask()
    private var restTimer = RepeatingTask()
    /**
     * Each emission of stateFlow is mapped again, so every timer tick produces a new UI state.
     */
    val uiState = stateFlow.map(stateUiMapper::map)

    /**
     * The observers start at construction, but no timer runs until handleStop calls
     * startTimerForState.
     */
    init {
        observeLifecycleEvents()
        observeVideoLoad()
        observeProgress()
    }

    /**
     * Only assigns callbacks and starts nothing, so it must run before startTimerForState or the
     * timers would tick without updating state.
     */
    private fun startTimers() {
        // Each tick writes the timer's value into exercise.time, so the UI shows the running time.
        elapsedTimer.action = { time ->
            stateCallbacks.onExerciseTick(time)
            stateFlow.emit(stateFlow.value.copy(exercise = stateFlow.value.exercise.copy(time = time)))
        }
        elapsedTimer.onFinished = {
            stateCallbacks.onExerciseFinished()
            stateManager.advance()
        }

        // Rest timers
        restTimer.action = { restTimeLeft ->
            stateCallbacks.onCountdownTick(restTimeLeft)
            stateFlow.emit(stateFlow.value.copy(restTimeLeft = restTimeLeft))
        }
        // The end of a rest flips isRest off and goes straight into the exercise timer.
        restTimer.onFinished = {
            stateFlow.emit(stateFlow.value.copy(isRest = false))
            startElapsedTimer()
        }
    }

    /**
     * The video URL is read once, from the state present at construction.
     */
    private fun observeVideoLoad() {
        val videoUrl = stateFlow.value.video

        // take(1) ends the flow after the first ready event, so later readiness changes are
        // ignored.
        val videoReadyUpdates = videoLoadHolder.observeVideoReady(videoUrl).filterNotNull()
            .filter { it.isReady }
            .map { it.thumbnail }
            .take(1) // Only the first ready event is applied
            .onEach { thumbnailUrl ->
                stateFlow.update { current ->
                    current.copy(
                        videoReady = VideoReadyState(
                            isReady = true, thumbnail = thumbnailUrl
                        )
                    )
                }
            }
        // The collection runs in viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            videoReadyUpdates.collect()
        }
    }

    private fun startElapsedTimer() {
        stateCallbacks.onExerciseStarted()
        // The start time is recorded even when exercise.time is null, so an exercise done by
        // repetitions, which gets no timer, still has a measured duration.
        startTimeMillis = System.currentTimeMillis()
        stateFlow.value.exercise.time?.let { exerciseTime ->
            elapsedTimer.start(viewModelScope, exerciseTime)
        }
    }

    private fun startTimerForState() {
        if (stateFlow.value.isRest) {
            // A rest continues from the stored restTimeLeft instead of restarting the full rest.
            restTimer.start(viewModelScope, stateFlow.value.restTimeLeft)
        } else {
            startElapsedTimer()
        }
    }


    private fun launchStateRefresh() = viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
        // The refresh is skipped if the exercise timer never started, for example when the screen
        // stayed in rest.
        if (startTimeMillis != 0L) {
            // Whole seconds since the elapsed timer started, clamped to the exercise time. For
            // example, 95,000 ms elapsed with a 60 s exercise gives 60. An exercise without a time
            // (done by repetitions) keeps all its seconds.
            val durationTime =
                ((System.currentTimeMillis() - startTimeMillis) / 1000).toInt()
                    .coerceIn(0, state.value.exercise.time ?: Int.MAX_VALUE)

            // Save the progress only once the required threshold is reached
            if (durationTime >= (stateFlow.value.exercise.repeats ?: 0)) {
                // For example, with repeats = 12 a duration of 8 s saves nothing, while 15 s
                // saves. The duration goes into the shared queue state built from state.value,
                // while the exercise fields come from stateFlow.
                stateManager.updateState(state.value.copy(duration = durationTime))
                val exercise = stateFlow.value.exercise
                saveExerciseProgressUseCase.saveProgress(
                    ExerciseRoundProgress(
                        exerciseId = stateFlow.value.exercise.exerciseId,
                        exercisePrimaryId = exercise.exercisePrimaryId,
                        setId = stateFlow.value.plan.id,
                        round = stateFlow.value.round,
                        duration = durationTime,
                        reps = exercise.repeats,
                        weight = exercise.weight?.let { UnitConverter.convert(it, Measurement.UnitSystem.METRIC) },
                        isCompleted = true
                    )
                )
            }
        }
    }

    private fun observeProgress() {
        // Only changes to this exercise's own queue state count. Equal states in a row are
        // dropped, and nothing is sent while currentSetId is null.
        val progressUpdates = stateManager.currentStateFlow
            .filter { it.id == state.value.id }
            .distinctUntilChanged()
            .mapNotNull { stateFlow.value.currentSetId }
            .onEach { setId ->
                progressInteractor.updateSetStatus(setId, stateFlow.value.round)
            }
        // Each accepted change reports the set with the current local round.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            progressUpdates.collect()
        }
    }

    override fun onEventHandled() {
        super.onEventHandled()
        // Runs after the base handling in its own coroutine, without waiting for the save to
        // finish.
        launchStateRefresh()
    }

    override suspend fun awaitPauseComplete() {
        // The paused flag is emitted before both timers pause; pausing the timer that is not
        // running is harmless here.
        stateFlow.emit(stateFlow.value.copy(isPaused = true))
        restTimer.pause()
        elapsedTimer.pause()
    }

    override suspend fun handleCompletion() {
        restTimer.cancel()
        elapsedTimer.cancel()
        // videoReady is kept because it is tracked only in the local flow, and isActive false
        // marks the screen as done.
        stateFlow.value = state.value.copy(videoReady = stateFlow.value.videoReady, isActive = false)
    }

    override suspend fun awaitResumeComplete() {
        stateFlow.emit(stateFlow.value.copy(isPaused = false))
        restTimer.resume(viewModelScope)
        elapsedTimer.resume(viewModelScope)
    }

    override suspend fun handleStop() {
        // The state must be reset before startTimerForState runs, because that method reads isRest
        // and restTimeLeft from this flow.
        stateFlow.value = state.value.copy(
            videoReady = stateFlow.value.videoReady, isPaused = false, isActive = true
        )
        startTimers()
        startTimerForState()
    }

    /**
     * Lets the initial state be supplied at creation while the other dependencies are injected.
     */
    @AssistedFactory
    interface WorkoutExerciseViewModelFactory {
        fun create(initialState: HomeExerciseState): WorkoutExerciseViewModel
    }
}
