package coach.zing.fitness.feature.workout.gym.exercise

import androidx.lifecycle.viewModelScope
import coach.zing.fitness.feature.workout.gym.modify.SolneNoStateHolder
import coach.zing.fitness.feature.workout.gym.modify.ModifyExerciseState
import app.coroutines.RepeatingTask
import app.coroutines.ScopeProvider
import app.coroutines.exceptionHandler
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.workout.ExerciseChanges
import app.workout.ExerciseWithProgress
import app.gym.uistate.GymExerciseState
import app.gym.uistate.GymExerciseUiState
import exercisestate.TimerUiState
import app.workout.spotlight.ExerciseListSpotlight
import app.workout.spotlight.GymExerciseMenuSpotlight
import app.workout.spotlight.GymExerciseRepsWeightSpotlight
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import mappers.ExerciseToRoundSummaryMapper
import mappers.GymExerciseToUiStateMapper
import app.measurement.Weight
import measurement.WeightConverter
import measurement.toWeight
import app.workout.progress.ChangeRoundDialogResult
import app.workout.progress.ChangeRoundDialogState
import app.gym.uistate.RestExerciseState
import spotlight.SpotlightQueue
import app.analytics.model.AnalyticsScreen
import app.analytics.model.Destination
import app.workout3.ObserveExerciseChangesForExercise
import app.workout3.WorkoutPauseTracker
import app.workout3.WorkoutProgressSaver
import app.workout3.WorkoutSyncUseCase
import videoload.VideoLoadHolder
import app.tracking2.WorkoutContextTracker
import app.ui.overlay.StateViewModel
import workoutflow.VideoState
import workoutflow.WorkoutLifecycleManager
import workoutflow.WorkoutStateManager
import app.progress.WorkoutProgressTracker

class GymWorkoutExerciseViewModel @AssistedInject constructor(
    @Assisted initialState: GymExerciseState,
    stateManager: WorkoutStateManager,
    lifecycleManager: WorkoutLifecycleManager,
    val spotlightQueue: SpotlightQueue,
    private val changeExerciseUseCase: WorkoutSyncUseCase,
    private val videoLoadHolder: VideoLoadHolder,
    private val observeExerciseChangesUseCase: ObserveExerciseChangesForExercise,
    private val mapper: GymExerciseToUiStateMapper,
    private val stateMapper: ExerciseToRoundSummaryMapper,
    private val saveExerciseProgressUseCase: WorkoutProgressSaver,
    private val progressInteractor: WorkoutProgressTracker,
    private val analytics: WorkoutContextTracker,
    private val exerciseListSpotlight: ExerciseListSpotlight,
    private val menuBtnSpotlight: GymExerciseMenuSpotlight,
    private val repsWeightRowSpotlight: GymExerciseRepsWeightSpotlight,
    private val solneNoStateHolder: SolneNoStateHolder,
    updateWorkoutPauseUseCase: WorkoutPauseTracker,
    appCoroutineScope: ScopeProvider,
) : StateViewModel<GymExerciseState>(
    initialState = initialState,
    lifecycleManager = lifecycleManager,
    stateManager = stateManager,
    updateWorkoutPauseUseCase = updateWorkoutPauseUseCase,
    appCoroutineScope = appCoroutineScope,
) {

    /**
     * Working copy of the screen state, seeded from the base `state`. Step updates, reset and
     * start rebuild it from `state.value`, keeping only the live flags each one names.
     */
    private val mutableState = MutableStateFlow(state.value)

    private val playerState = MutableStateFlow(state.value.timer)

    private val playbackTimer = RepeatingTask()

    private val progressState = MutableStateFlow<ExerciseWithProgress?>(null)

    /**
     * Re-maps only when `playerState` emits. It reads the base `state.value`, not `mutableState`,
     * so changes held only in the working copy don't show here until the timer emits.
     */
    val uiState: StateFlow<TimerUiState> = playerState.asStateFlow()
        .map { timer -> mapper.toTimerUiState(timer, state.value) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, TimerUiState())

    /**
     * `progressState` starts as null, so this emits at once and the mapper gets null progress
     * until the first log arrives.
     */
    val exerciseState: StateFlow<GymExerciseUiState> = combine(
        mutableState.asStateFlow(),
        progressState,
    ) { combinedState, progress ->
        mapper.toUiState(combinedState, progress)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, GymExerciseUiState())

    /**
     * Every observer is launched before `initialize()` starts showing spotlights. `onCreated()`
     * runs first.
     */
    init {
        onCreated()
        observeStepUpdates()
        observeExerciseChanges()
        observeVideoReady()
        observeProgressUpdates()
        initialize()
    }

    private fun initialize() {
        // Show the exercise list spotlight first, then queue the remaining ones
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            exerciseListSpotlight.show()
            spotlightQueue.enqueue(
                repsWeightRowSpotlight,
                menuBtnSpotlight,
            )
        }
    }

    private fun observeExerciseChanges() {
        // The exercise id and round are read once here. A later round change does not
        // re-subscribe.
        val changes = observeExerciseChangesUseCase.execute(state.value.exerciseId, state.value.round)
            .filterNotNull()
            .onEach { change ->
                val current = mutableState.value
                // Round and round count come from the base state, and the weight is converted to
                // the current display unit. A conversion that doesn't yield a `Weight` leaves the
                // rest weight null.
                val updated = current.copy(
                    restState = RestExerciseState(
                        visible = true,
                        round = state.value.round,
                        reps = change.reps,
                        weight = change.weight?.let {
                            WeightConverter.convert(it, mutableState.value.weightUnit)
                        } as? Weight,
                    ),
                    roundCount = state.value.roundCount,
                    round = state.value.round,
                )
                // Only publish and persist when something actually changed
                if (updated != mutableState.value) {
                    mutableState.emit(updated)
                    stateManager.saveExerciseState(updated)
                }
            }
        // The empty collector only drives `onEach`. It stops when `viewModelScope` is cancelled.
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            changes.collect { }
        }
    }

    private fun observeProgressUpdates() {
        val progress = progressInteractor.observeExerciseProgress(
            programExerciseId = mutableState.value.programExerciseId,
            workoutExerciseId = mutableState.value.workoutExerciseId,
            exerciseId = mutableState.value.exerciseId,
        )
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            progress.collect { log ->
                progressState.value = log
            }
        }
    }

    private fun observeVideoReady() {
        // `take(1)` applies only the first ready event. Later events for the same URL are ignored.
        val videoReady = videoLoadHolder
            .observeVideoReady(mutableState.value.videoUrl)
            .filter { it.isReady }
            .map { it.videoId }
            .take(1)
            .onEach { videoId ->
                Logger.tag("WORKOUT").log("Video reay: ${mutableState.value.exerciseName}")
                mutableState.update { state ->
                    state.copy(videoReady = VideoState(true, videoId))
                }
            }
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            videoReady.collect { }
        }
    }

    private fun observeStepUpdates() {
        val steps = stateManager.steps
        // Only this step's updates pass, and an equal update in a row is skipped, so the restore
        // and save below run once per distinct change.
        val updates = steps
            .filter { it.stepId == state.value.stepId }
            .distinctUntilChanged()
            .onEach {
                // Restore the base state while keeping the live player flags
                mutableState.value = state.value.copy(
                    started = mutableState.value.started,
                    paused = mutableState.value.paused,
                    videoReady = mutableState.value.videoReady,
                    modification = mutableState.value.modification,
                )
                // The state is restored before saving, so the summary reflects the restored
                // values. The refresh runs only after the save returns.
                saveExerciseProgressUseCase.saveProgress(
                    stateMapper.toRoundSummary(mutableState.value, false)
                )
                progressInteractor.refreshProgress(mutableState.value.exerciseId, mutableState.value.round)
            }
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            updates.collect { }
        }
    }

    /**
     * Persists the state with the timer stopped. `mutableState` itself is left unchanged.
     */
    private fun resetRestState() {
        val current = mutableState.value
        stateManager.saveExerciseState(
            current.copy(timer = current.timer.copy(isRunning = false))
        )
    }

    /**
     * The save runs in its own coroutine. Callers that don't join the returned job are not ordered
     * after it.
     */
    private fun launchSaveProgress() = viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
        saveExerciseProgressUseCase.saveProgress(
            stateMapper.toRoundSummary(mutableState.value)
        )
    }

    private fun startAutoAdvance() {
        playbackTimer.onTick { seconds ->
            playerState.emit(playerState.value.copy(remainingSeconds = seconds))
        }
        playbackTimer.onFinish {
            analytics.updateWorkoutContext(mutableState.value)
            playerState.emit(playerState.value.copy(isRunning = false))
            resetRestState()
        }
        // Counts down from the current `remainingSeconds`, so time already ticked off is not
        // restored.
        playbackTimer.start(viewModelScope, playerState.value.remainingSeconds)
    }

    /**
     * A running timer defers the context update to `onFinish`. Otherwise it is recorded at once.
     */
    private fun advanceOrLog() {
        if (playerState.value.isRunning) {
            startAutoAdvance()
        } else {
            analytics.updateWorkoutContext(mutableState.value)
        }
    }

    fun onLogSetClicked() {
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            Logger.tag("Player").log("On log set clicked")
            launchSaveProgress()
            analytics.syncWorkoutState(
                isCompleted = true,
                currentExercise = mutableState.value,
            )
            // `finishStep` is called after the sync returns.
            stateManager.finishStep()
        }
    }

    fun openModifyDialog() {
        // Does nothing until a progress log has loaded.
        progressState.value?.let { progressLog ->
            solneNoStateHolder.dialogState.value = ModifyExerciseState.Visible(
                programExerciseId = state.value.programExerciseId,
                workoutExerciseId = state.value.workoutExerciseId,
                log = progressLog,
                countRounds = true,
                source = Destination.EXERCISE_IN_PROGRESS,
                screen = AnalyticsScreen.EXERCISE_IN_PROGRESS,
            )
        }
    }

    /**
     * Hides the dialog but keeps its contents. If there is no dialog, `modification` stays null.
     */
    fun clearSelectedResult() {
        mutableState.update { state ->
            state.copy(modification = state.modification?.copy(visible = false))
        }
    }

    fun showInfoDialog() {
        // Opens only when both the progress log and its exercise are present.
        progressState.value?.let { log ->
            log.exercise?.let { exercise ->
                mutableState.update { state ->
                    state.copy(
                        modification = ChangeRoundDialogState(
                            visible = true,
                            exercise = exercise,
                            weightIncrement = mutableState.value.weightIncrement,
                            weightUnit = mutableState.value.weightUnit,
                        )
                    )
                }
            }
        }
    }

    fun dismissDialog() {
        mutableState.update { state ->
            state.copy(modification = state.modification?.copy(visible = false))
        }
    }

    fun applyExerciseResult(result: ChangeRoundDialogResult) {
        mutableState.update { state ->
            state.copy(modification = state.modification?.copy(visible = false))
        }
        // The hidden dialog still holds its options, which the indices below are read from. With
        // no dialog there is nothing to apply.
        val dialog = mutableState.value.modification ?: return
        val repIndex = result.repsIndex
        val weightIndex = result.weightIndex
        // A null index leaves that value null, and so does an index outside the options.
        val reps = repIndex?.let { dialog.repsOptions.getOrNull(it.toInt()) }
        val weight = weightIndex?.let { index ->
            dialog.weightOptions
                .getOrNull(index.toInt())
                ?.let { toWeight(it, mutableState.value.weightUnit) }
        }
        val unitType = dialog.unitOption.id

        // No change is sent until the progress log and its exercise have loaded.
        progressState.value
            ?.exercise
            ?.let { exercise ->
                viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
                    changeExerciseUseCase.changeExercise(
                        ExerciseChanges(
                            exercise.id,
                            exercise.programExerciseId,
                            mutableState.value.workoutExerciseId,
                            weight,
                            null,
                            reps,
                            unitType,
                        )
                    )
                }
            }
    }

    /**
     * Stops the task before marking the timer not running, so no later tick re-emits a running
     * state.
     */
    fun onExerciseFinished() {
        analytics.updateWorkoutContext(mutableState.value)
        playbackTimer.stop()
        playerState.value = playerState.value.copy(isRunning = false)
        resetRestState()
    }

    override suspend fun onPause() {
        // Pause player timers
        mutableState.emit(mutableState.value.copy(paused = true))
        // The paused flag is published before the task pauses.
        playbackTimer.pause()
    }

    override suspend fun onReset() {
        Logger.tag("Player").log("Reset: ${mutableState.value.exerciseName}")

        // Reset timers
        playbackTimer.stop()

        // Restore the base state but keep the current video state
        mutableState.emit(
            state.value.copy(
                started = false,
                videoReady = mutableState.value.videoReady,
            )
        )
    }

    override suspend fun onResume() {
        // Resume player and timers
        mutableState.emit(mutableState.value.copy(paused = false))
        playbackTimer.resume(viewModelScope)
    }

    override suspend fun onStart() {
        Logger.tag("Player").log("Start: ${mutableState.value.exerciseName}")

        // Restore the base state but keep the current video state
        mutableState.emit(
            state.value.copy(
                paused = false,
                videoReady = mutableState.value.videoReady,
            )
        )

        // Start the countdown when the timer is running
        advanceOrLog()
        // Set after `advanceOrLog()`. The emit above keeps `started` from the base state, and
        // `advanceOrLog()` reads only `playerState`.
        mutableState.emit(mutableState.value.copy(started = true, paused = false))
    }


    /**
     * The initial state is passed per instance, and the remaining dependencies are injected.
     */
    @AssistedFactory
    interface ExerciseFactory {
        fun create(state: GymExerciseState): GymWorkoutExerciseViewModel
    }
}
