/*
 * Drives one gym exercise screen: it keeps a working copy of the exercise state, a rest-timer
 * state and the loaded exercise progress, and maps them into two UI flows. Observers started in
 * init feed this working copy from outside changes to reps and weight, from video readiness, from
 * step switches in the shared workout queue and from progress records. The base class calls the
 * pause, resume, stop and completion hooks, which adjust visibility and pause flags and drive the
 * repeating rest timer. User actions open dialogs, apply chosen reps and weight through a save use
 * case, or log the set and advance the queue.
 */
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
import app.gym.uistate.GymRestUiState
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
import app.workout.mapper2.RoundSummaryMapper
import app.workout.mapper2.WorkoutUiStateMapper
import app.measurement.Weight
import app.measurement.UnitConverter
import app.measurement.MeasureFactory
import app.workout.progress.ChangeRoundDialogResult
import app.workout.progress.ChangeRoundDialogState
import app.workout.progress.RoundState
import app.prefs.TaskQueue
import app.analytics.model.AnalyticsScreen
import app.analytics.model.Destination
import app.workout3.ObserveExerciseChangesForExercise
import app.workout3.WorkoutPauseTracker
import app.workout3.WorkoutProgressSaver
import app.workout3.WorkoutSyncUseCase
import videocache.VideoReadyCache
import app.tracking2.WorkoutContextTracker
import app.ui.overlay.StateViewModel
import app.workout8.VideoReadyState
import app.workout8.LifecycleManager
import app.workout8.WorkoutQueue
import app.progress.WorkoutProgressTracker

/**
 * Created only through the assisted Factory, which supplies the exercise's initial state; all
 * other collaborators are injected.
 */
class GymWorkoutExerciseViewModel @AssistedInject constructor(
    @Assisted initialState: GymExerciseState,
    stateManager: WorkoutQueue,
    lifecycleManager: LifecycleManager,
    val spotlightQueue: TaskQueue,
    private val changeExerciseUseCase: WorkoutSyncUseCase,
    private val videoLoadHolder: VideoReadyCache,
    private val observeExerciseChangesUseCase: ObserveExerciseChangesForExercise,
    private val mapper: WorkoutUiStateMapper,
    private val stateMapper: RoundSummaryMapper,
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
     * Working copy seeded from the base state; live flags such as isVisible, isPaused, videoReady
     * and dialogState change here first and are carried over whenever the base state is restored.
     */
    private val mutableState = MutableStateFlow(state.value)

    /**
     * Rest-timer state, seeded from the initial restState; the timer callbacks write restTime and
     * isRest here, and uiState re-renders from it.
     */
    private val playerState = MutableStateFlow(state.value.restState)

    private val playbackTimer = RepeatingTask()

    /**
     * Null until the progress tracker emits, so the modify and params dialogs do nothing before
     * the first record arrives.
     */
    private val progressState = MutableStateFlow<ExerciseWithProgress?>(null)

    /**
     * Recomputes only when playerState emits; state.value is read at that moment, so a change to
     * the base state alone does not produce a new value.
     */
    val uiState: StateFlow<GymRestUiState> = playerState.asStateFlow()
        .map { timer -> mapper.toExerciseUiState(timer, state.value) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, GymRestUiState())

    /**
     * Re-emits whenever either the working copy or the progress record changes; a null progress
     * record is passed to the mapper as is.
     */
    val exerciseState: StateFlow<GymExerciseUiState> = combine(
        mutableState.asStateFlow(),
        progressState,
    ) { combinedState, progress ->
        mapper.toUiState(combinedState, progress)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, GymExerciseUiState())

    /**
     * The observers are launched before initialize(), so they are collecting before the spotlight
     * sequence starts.
     */
    init {
        observeLifecycleEvents()
        observeStepUpdates()
        observeExerciseChanges()
        observeVideoReady()
        observeProgressUpdates()
        initialize()
    }

    private fun initialize() {
        // Show the exercise list spotlight first, then queue the remaining ones
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            // The remaining two spotlights are queued only after this suspending call returns.
            exerciseListSpotlight.readEnabled()
            spotlightQueue.enqueue(
                repsWeightRowSpotlight,
                menuBtnSpotlight,
            )
        }
    }

    private fun observeExerciseChanges() {
        // The exercise id and round are read once here, so later changes to the state do not
        // retarget this subscription.
        val changes = observeExerciseChangesUseCase.observe(state.value.exercisePrimaryId, state.value.round)
            .filterNotNull()
            .onEach { change ->
                val current = mutableState.value
                val updated = current.copy(
                    roundState = RoundState(
                        isSelected = true,
                        index = state.value.round,
                        selectedIndex = change.reps,
                        selectedWeight = change.weight?.let {
                            // The as? cast yields null when the converted value is not a Weight,
                            // which leaves selectedWeight empty.
                            UnitConverter.convert(it, mutableState.value.unitType)
                        } as? Weight,
                    ),
                    totalRounds = state.value.totalRounds,
                    round = state.value.round,
                )
                // Only publish and persist when something actually changed
                if (updated != mutableState.value) {
                    // The working copy and the shared queue get the same object, so later
                    // comparisons against either see identical values.
                    mutableState.emit(updated)
                    stateManager.updateState(updated)
                }
            }
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            // The empty collector only keeps the flow running; all work happens in onEach.
            changes.collect { }
        }
    }

    private fun observeProgressUpdates() {
        // The ids are taken from the working copy at construction time and are not refreshed
        // later.
        val progress = progressInteractor.observeExerciseProgress(
            workoutId = mutableState.value.workoutId,
            setId = mutableState.value.setId,
            exercisePrimaryId = mutableState.value.exercisePrimaryId,
        )
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            progress.collect { log ->
                progressState.value = log
            }
        }
    }

    private fun observeVideoReady() {
        // take(1) stops after the first ready emission, so readiness is recorded once; the
        // thumbnail becomes the id stored in VideoReadyState.
        val videoReady = videoLoadHolder
            .observeVideoReady(mutableState.value.video)
            .filterNotNull().filter { it.isReady }
            .map { it.thumbnail }
            .take(1)
            .onEach { videoId ->
                Logger.tag("WORKOUT").log("Video reay: ${mutableState.value.exerciseName}")
                mutableState.update { state ->
                    state.copy(videoReady = VideoReadyState(true, videoId))
                }
            }
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            videoReady.collect { }
        }
    }

    private fun observeStepUpdates() {
        val steps = stateManager.currentStateFlow
        // Only steps whose id matches this exercise pass, and distinctUntilChanged drops an equal
        // step emitted again, so restoring and saving run once per distinct step.
        val updates = steps
            .filter { it.id == state.value.id }
            .distinctUntilChanged()
            .onEach {
                // Restore the base state while keeping the live player flags
                mutableState.value = state.value.copy(
                    isVisible = mutableState.value.isVisible,
                    isPaused = mutableState.value.isPaused,
                    videoReady = mutableState.value.videoReady,
                    dialogState = mutableState.value.dialogState,
                )
                // Saves after the restore above, so the summary reflects the base state plus the
                // carried-over flags; the false argument is the only difference from
                // launchSaveProgress.
                saveExerciseProgressUseCase.saveProgress(
                    stateMapper.toRoundSummary(mutableState.value, false)
                )
                // Uses the set id and round of the state that was just restored.
                progressInteractor.updateSetStatus(mutableState.value.setId, mutableState.value.round)
            }
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            updates.collect { }
        }
    }

    /**
     * Only the shared queue receives isRest = false; the working copy is left unchanged here.
     */
    private fun resetRestState() {
        val current = mutableState.value
        stateManager.updateState(
            current.copy(restState = current.restState.copy(isRest = false))
        )
    }

    /**
     * Returns the Job without joining it, so callers continue while the save is still running.
     */
    private fun launchSaveProgress() = viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
        saveExerciseProgressUseCase.saveProgress(
            stateMapper.toRoundSummary(mutableState.value)
        )
    }

    private fun startAutoAdvance() {
        // The handlers are reassigned on every call, so a restarted countdown replaces the earlier
        // callbacks.
        playbackTimer.action = { seconds ->
            playerState.emit(playerState.value.copy(restTime = seconds))
        }
        // On finish, analytics gets the context first, then the local flag is cleared and the
        // queue copy is reset.
        playbackTimer.onFinished = {
            analytics.updateWorkoutContext(mutableState.value)
            playerState.emit(playerState.value.copy(isRest = false))
            resetRestState()
        }
        // The countdown starts from the current restTime, so a countdown restarted after a partial
        // run begins from the last value that was emitted.
        playbackTimer.start(viewModelScope, playerState.value.restTime)
    }

    /**
     * Picks the branch from the timer's isRest flag. A rest state starts the countdown, and
     * analytics is updated when the countdown finishes. Any other state updates analytics at once.
     */
    private fun advanceOrLog() {
        if (playerState.value.isRest) {
            startAutoAdvance()
        } else {
            analytics.updateWorkoutContext(mutableState.value)
        }
    }

    fun onLogSetClicked() {
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            Logger.tag("Player").log("On log set clicked")
            // Launched as a child coroutine and not awaited, so the sync and advance below can run
            // before the save finishes.
            launchSaveProgress()
            analytics.syncWorkoutState(
                success = true,
                workoutState = mutableState.value,
            )
            // Moving the queue on triggers step filtering in every view model observing
            // currentStateFlow.
            stateManager.advance()
        }
    }

    fun openModifyDialog() {
        // Without a progress record the dialog state is left untouched.
        progressState.value?.let { progressLog ->
            solneNoStateHolder.state.value = ModifyExerciseState.Visible(
                workoutId = state.value.workoutId,
                setId = state.value.setId,
                exerciseWithProgress = progressLog,
                confirmOnDelete = true,
                source = Destination.EXERCISE_IN_PROGRESS,
                screenName = AnalyticsScreen.EXERCISE_IN_PROGRESS,
            )
        }
    }

    /**
     * Hides the dialog but keeps its contents; if there is no dialog state, it stays null.
     */
    fun clearSelectedResult() {
        mutableState.update { state ->
            state.copy(dialogState = state.dialogState?.copy(visible = false))
        }
    }

    fun onParamsClick() {
        // Both the progress record and its exercise must be present; otherwise the dialog is not
        // shown.
        progressState.value?.let { log ->
            log.exercise?.let { exercise ->
                mutableState.update { state ->
                    state.copy(
                        dialogState = ChangeRoundDialogState(
                            visible = true,
                            exercise = exercise,
                            roundState = mutableState.value.roundState,
                            unit = mutableState.value.unitType,
                        )
                    )
                }
            }
        }
    }

    fun dismissDialog() {
        mutableState.update { state ->
            state.copy(dialogState = state.dialogState?.copy(visible = false))
        }
    }

    /**
     * The dialog is hidden but not cleared, so its reps and weight lists are still readable below;
     * with no dialog at all the method returns after hiding.
     */
    fun applyExerciseResult(result: ChangeRoundDialogResult) {
        mutableState.update { state ->
            state.copy(dialogState = state.dialogState?.copy(visible = false))
        }
        val dialog = mutableState.value.dialogState ?: return
        val repIndex = result.repsIndex
        val weightIndex = result.weightIndex
        // getOrNull turns an out-of-range index into null: with reps [8, 10, 12], index 2 gives 12
        // and index 5 gives null.
        val reps = repIndex?.let { dialog.reps.getOrNull(it.toInt()) }
        // The weight is built in the current unit type; a missing or out-of-range index leaves it
        // null.
        val weight = weightIndex?.let { index ->
            dialog.weights
                .getOrNull(index.toInt())
                ?.let { MeasureFactory.createWeight(it, mutableState.value.unitType) }
        }
        // The round comes from the dialog's snapshot, not from the current round field.
        val round = dialog.roundState.index

        // Nothing is saved when the progress record or its exercise is missing; the change is then
        // visible only through observeExerciseChanges if the save emits.
        progressState.value
            ?.exercise
            ?.let { exercise ->
                viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
                    changeExerciseUseCase.saveSets(
                        ExerciseChanges(
                            exercise.exercisePrimaryId,
                            exercise.exerciseId,
                            mutableState.value.setId,
                            weight,
                            null,
                            reps,
                            round,
                        )
                    )
                }
            }
    }

    /**
     * Analytics is recorded before the timer is cancelled; the rest flag is then cleared locally
     * and in the shared queue.
     */
    fun onExerciseFinished() {
        analytics.updateWorkoutContext(mutableState.value)
        playbackTimer.cancel()
        playerState.value = playerState.value.copy(isRest = false)
        resetRestState()
    }

    override suspend fun awaitPauseComplete() {
        // Pause player timers
        mutableState.emit(mutableState.value.copy(isPaused = true))
        // Pausing keeps the remaining time so awaitResumeComplete can continue from it.
        playbackTimer.pause()
    }

    /**
     * Cancels rather than pauses the timer, and the restored base state drops the live isPaused
     * and dialogState values; only videoReady survives.
     */
    override suspend fun handleCompletion() {
        Logger.tag("Player").log("Reset: ${mutableState.value.exerciseName}")

        // Reset timers
        playbackTimer.cancel()

        // Restore the base state but keep the current video state
        mutableState.emit(
            state.value.copy(
                isVisible = false,
                videoReady = mutableState.value.videoReady,
            )
        )
    }

    override suspend fun awaitResumeComplete() {
        // Resume player and timers
        mutableState.emit(mutableState.value.copy(isPaused = false))
        // Resumes in viewModelScope, so the countdown stops when the view model is cleared.
        playbackTimer.resume(viewModelScope)
    }

    /**
     * The base state is restored first so that advanceOrLog and analytics work from a clean copy,
     * and visibility is switched on only afterwards.
     */
    override suspend fun handleStop() {
        Logger.tag("Player").log("Start: ${mutableState.value.exerciseName}")

        // Restore the base state but keep the current video state
        mutableState.emit(
            state.value.copy(
                isPaused = false,
                videoReady = mutableState.value.videoReady,
            )
        )

        // Start the countdown when the timer is running
        advanceOrLog()
        // Set after advanceOrLog, so the countdown may already have started when the screen
        // becomes visible.
        mutableState.emit(mutableState.value.copy(isVisible = true, isPaused = false))
    }


    @AssistedFactory
    interface Factory {
        /**
         * Takes the exercise state that seeds both the base class and the local flows.
         */
        fun create(state: GymExerciseState): GymWorkoutExerciseViewModel
    }
}
