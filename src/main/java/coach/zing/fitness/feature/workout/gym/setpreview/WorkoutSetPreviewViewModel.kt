/*
 * Drives a preview screen for one workout set. It keeps a local copy of the set state, rebuilds
 * each exercise's rounds from the stored exercises merged with per-round changes, and combines
 * that with observed set progress into a UI state through the mapper. A separate header flow holds
 * name, progress and a rest-time countdown. A RepeatingTask runs that countdown: it starts on
 * stop, pauses, resumes and is cancelled through the base class's lifecycle hooks. User actions
 * either call use cases or emit navigation and modify-sheet requests, and leaving the step goes
 * through syncWorkout, which pushes the edited exercises to the step state manager and advances
 * it.
 */
package coach.zing.fitness.feature.workout.gym.setpreview

import analytics.workout.WorkoutAnalytics
import androidx.lifecycle.viewModelScope
import app.ui.overlay.StateViewModel as WorkoutStepViewModel
import setpreview.SetPreviewNavigation as WorkoutSetCallbacks
import coach.zing.fitness.feature.workout.gym.modify.ModifyExerciseState as SolneNoState
import coach.zing.fitness.feature.workout.gym.modify.SolneNoStateHolder
import app.coroutines.ScopeProvider
import app.coroutines.exceptionHandler
import app.coroutines.RepeatingTask
import app.workout.ExerciseChanges as ExerciseRoundChange
import app.workout.WorkoutSetWithProgress as SetWithProgress
import app.workout.WorkoutConfig
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.analytics.model.Destination as BlockFinishOption
import app.analytics.model.AnalyticsScreen as ModifyExerciseSource
import app.progress.WorkoutProgressTracker as WorkoutProgressInteractor
import app.workout.progress.ChangeRoundDialogState as RoundDialogState
import app.workout.progress.ChangeRoundDialogResult as RoundPickerResult
import app.workout.progress.RoundState
import app.round.RoundStateMapper as WorkoutSetUiStateMapper
import app.gym.state.GymSetPreviewHeaderState as WorkoutSetHeaderState
import app.gym.state.GymSetPreviewState as WorkoutSetState
import app.gym.state.GymSetPreviewUiState as WorkoutSetUiState
import app.prefs.TaskQueue as SpotlightQueue
import app.workout8.LifecycleManager as WorkoutStepLifecycleManager
import app.workout8.WorkoutQueue as WorkoutStepStateManager
import timber.log.Timber
import app.measurement.UnitConverter
import app.measurement.createWeight
import app.workout3.WorkoutSessionStarter as AddExerciseRoundUseCase
import app.workout3.WorkoutProgressTimeFiller as AddSetEndTimeUseCase
import app.workout3.ProgressRecorder as AddSetStartTimeUseCase
import app.workout3.WorkoutSyncUseCase as ChangeExerciseRoundUseCase
import app.workout3.ObserveSetById as ObserveExercisesBySetIdUseCase
import app.workout3.ObserveExerciseChangesBySet as ObserveSetExerciseChangesUseCase
import app.workout3.WorkoutSyncer as RemoveExerciseRoundUseCase
import app.workout3.WorkoutPauseTracker as UpdateWorkoutPauseUseCase
import app.workout.spotlight.ExerciseListSpotlight
import app.workout.spotlight.SetPreviewReplaceSpotlight as MenuButtonSpotlight
import app.workout.spotlight.SetPreviewRepsWeightSpotlight as RepsWeightRowSpotlight
import kotlinx.coroutines.flow.SharingStarted

/**
 * Two WorkoutProgressInteractor parameters are taken: progressInteractor is used only to save the
 * set's started or completed status, and workoutProgressInteractor only to observe set progress.
 */
class WorkoutSetPreviewViewModel
constructor(
    initialState: WorkoutSetState,
    stateManager: WorkoutStepStateManager,
    lifecycleManager: WorkoutStepLifecycleManager,
    val spotlightQueue: SpotlightQueue,
    private val changeExerciseRoundUseCase: ChangeExerciseRoundUseCase,
    private val removeExerciseRoundUseCase: RemoveExerciseRoundUseCase,
    private val addExerciseRoundUseCase: AddExerciseRoundUseCase,
    private val observeExercisesBySetIdUseCase: ObserveExercisesBySetIdUseCase,
    private val progressInteractor: WorkoutProgressInteractor,
    private val observeSetExerciseChangesUseCase: ObserveSetExerciseChangesUseCase,
    private val workoutProgressInteractor: WorkoutProgressInteractor,
    private val workoutAnalytics: WorkoutAnalytics,
    private val mapper: WorkoutSetUiStateMapper,
    private val menuBtnSpotlight: MenuButtonSpotlight,
    private val repsWeightRowSpotlight: RepsWeightRowSpotlight,
    private val exerciseListSpotlight: ExerciseListSpotlight,
    private val solneNoStateHolder: SolneNoStateHolder,
    private val workoutSetCallbacks: WorkoutSetCallbacks,
    private val addSetStartTimeUseCase: AddSetStartTimeUseCase,
    private val addSetEndTimeUseCase: AddSetEndTimeUseCase,
    updateWorkoutPauseUseCase: UpdateWorkoutPauseUseCase,
    appCoroutineScope: ScopeProvider,
) : WorkoutStepViewModel<WorkoutSetState>(
        initialState,
        lifecycleManager,
        stateManager,
        updateWorkoutPauseUseCase,
        appCoroutineScope,
    ) {

    interface Factory {
        fun create(initialState: WorkoutSetState): WorkoutSetPreviewViewModel
    }

    // Working copy of the step state, seeded from the base state. Rounds and dialogState are
    // written only here, and the whole copy is replaced only when the exercise id list changes or
    // on handleCompletion, so local round data survives other base state updates.
    private val stateFlow = MutableStateFlow(state.value)

    // Seeded from the initial state. Name and progress then follow every base state emission,
    // while restTime is overwritten on each countdown tick.
    private val headerStateFlow =
        MutableStateFlow(
            stateFlow.value.run {
                WorkoutSetHeaderState(
                    isCompletedSet = isCompletedSet,
                    name = name,
                    progress = progress,
                    restTime = restTime,
                )
            }
        )
    // Its action is assigned in startRepeatingIfNeeded, and its counter is read by syncWorkout to
    // work out the actual rest duration.
    private val repeatingTask = RepeatingTask()

    // Null until the first progress emission; round clicks, edit and modify requests do nothing
    // while it is still null.
    private val exerciseWithProgressFlow =
        MutableStateFlow<SetWithProgress?>(
            null
        )

    // Both sources are StateFlows, so combine emits at once and the mapper first receives a null
    // progress. The empty WorkoutSetUiState is shown only before that, and Eagerly keeps the
    // upstream running without subscribers.
    val uiState =
        combine(
                stateFlow.asStateFlow(),
                exerciseWithProgressFlow,
            ) { setState, exerciseWithProgress ->
                mapper.toUiState(setState, exerciseWithProgress)
            }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                WorkoutSetUiState(),
            )

    // Every header change, including each countdown tick, is mapped through toDialogState.
    val headerUiState =
        headerStateFlow.asStateFlow()
            .map { mapper.toDialogState(it) }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                WorkoutSetUiState.HeaderUiState(),
            )

    // True only when the set has exactly one exercise, at least one of its rounds carries a
    // weight, and the set is completed. For example, a two-exercise superset is always false.
    // onNotifyRoundsChanged uses this to choose between raising prireRix and syncing right away.
    private fun isPrireRixAvailable(): Boolean {
        val canShow =
            stateFlow.value.exercises.size == 1 &&
                stateFlow.value.exercises.first().rounds.any { it.selectedWeight != null } &&
                stateFlow.value.isCompletedSet
        Timber.tag("Weight personalization").d("can show: $canShow")
        return canShow
    }

    // Each observer launches its own coroutine in viewModelScope. observeExercises and
    // observeExerciseProgress read setId and workoutId from stateFlow here, so they stay bound to
    // the initial set for the life of this instance.
    init {
        observeLifecycleEvents()
        observeWorkoutState()
        observeExercises()
        observeStateChanges()
        observeHeaderState()
        observeExerciseProgress()
        showSpotlights()
    }

    // Progress status follows the incoming state's isCompleted flag. Only emissions
    // for this step's id are considered, and repeats are ignored.
    private fun observeWorkoutState() {
        val workoutStates =
            stateManager.currentStateFlow
                .filter { it.id == state.value.id }
                .mapNotNull { it as? WorkoutSetState }
                .distinctUntilChanged()
                .onEach { workoutState ->
                    val isCompleted = workoutState.isCompletedSet
                    if (isCompleted) {
                        progressInteractor.saveWorkoutProgress(
                            workoutState.setId,
                            WorkoutConfig.SetState.COMPLETED,
                        )
                    } else {
                        progressInteractor.saveWorkoutProgress(
                            workoutState.setId,
                            WorkoutConfig.SetState.STARTED,
                        )
                    }
                }
        // The empty collect only drives the onEach above; without this launch no progress status
        // would be saved.
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            workoutStates.collect {}
        }
    }

    private fun showSpotlights() {
        // readEnabled is awaited before anything is enqueued. The reps/weight row spotlight is
        // passed first, then the menu button one.
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            exerciseListSpotlight.readEnabled()
            spotlightQueue.enqueue(repsWeightRowSpotlight, menuBtnSpotlight)
        }
    }

    private fun observeExercises() {
        // Rounds are rebuilt from scratch for each stored exercise, and only the first change
        // matching a round index is used. Example: rounds = 3 with one change {round 1, reps 12}
        // gives rounds 0 and 2 with exercise.repeats, and round 1 with 12. Weight falls back to
        // exercise.weight and is converted to the current unitType, and duration falls back to
        // exercise.time.
        val exerciseRounds =
            combine(
                observeExercisesBySetIdUseCase.observe(stateFlow.value.setId),
                observeSetExerciseChangesUseCase.observe(stateFlow.value.setId),
            ) { exercises, changes ->
                val changesByExerciseId = changes.groupBy { it.exercisePrimaryId }

                val roundsByExercise =
                    exercises.map { exercise ->
                        exercise.exercisePrimaryId to
                            (0 until exercise.rounds).map { seq ->
                                val change =
                                    changesByExerciseId[exercise.exercisePrimaryId]?.firstOrNull { it.round == seq }
                                val weight = change?.weight ?: exercise.weight

                                RoundState(
                                    isSelected = true,
                                    index = seq,
                                    selectedIndex = change?.reps ?: exercise.repeats,
                                    selectedWeight = weight?.let { UnitConverter.convertWeight(it, stateFlow.value.unitType) },
                                    customIndex = change?.duration ?: exercise.time,
                                )
                            }
                    }

                // Runs inside the combine transform. Exercises missing from the stored list keep
                // their existing rounds, but a stored exercise with zero rounds replaces them with
                // an empty list.
                stateFlow.update {
                    it.copy(
                        exercises =
                            it.exercises.map { set ->
                                set.copy(
                                    rounds =
                                        roundsByExercise.firstOrNull { pair -> pair.first == set.exercisePrimaryId }
                                            ?.second ?: set.rounds
                                )
                            }
                    )
                }
            }
        // Collecting keeps the combine alive so that every emission of either source rewrites the
        // local rounds.
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            exerciseRounds.collect {}
        }
    }

    private fun observeStateChanges() {
        // Only reacts when the list of exercises in the set changes
        val exerciseListChanges =
            state.distinctUntilChanged { old, new ->
                old.exercises.map { it.exercisePrimaryId } == new.exercises.map { it.exercisePrimaryId }
            }
        // The first emission always passes. Later ones pass only when the ordered list of exercise
        // ids differs, and then the whole local state, dialogState included, is replaced, so round
        // or dialog edits made here are discarded.
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            exerciseListChanges.collect { newState ->
                stateFlow.value = newState
                headerStateFlow.update { it.copy(progress = newState.progress) }
            }
        }
    }

    private fun observeHeaderState() {
        // restTime is left untouched, so base state updates never reset a running countdown.
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            state.collect { newState ->
                headerStateFlow.update {
                    it.copy(name = newState.name, progress = newState.progress)
                }
            }
        }
    }

    private fun observeExerciseProgress() {
        val exerciseProgress =
            workoutProgressInteractor.observeSetProgress(stateFlow.value.workoutId, stateFlow.value.setId)
        // Each progress emission replaces the previous value, which feeds uiState and the click
        // handlers.
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            exerciseProgress.collect { exerciseWithProgressFlow.value = it }
        }
    }

    override suspend fun awaitPauseComplete() {
        // Pauses the countdown without clearing the action or counter, so a later resume can
        // continue it.
        repeatingTask.pause()
    }

    // Cancels the countdown and resets the local state to the base state, dropping local rounds
    // and any dialog.
    override suspend fun handleCompletion() {
        repeatingTask.cancel()
        stateFlow.emit(state.value)
    }

    override suspend fun awaitResumeComplete() {
        // Resumes the countdown in viewModelScope.
        repeatingTask.resume(viewModelScope)
    }

    override suspend fun handleStop() {
        // Rest time is logged before the countdown is started.
        workoutAnalytics.logRestTime(state.value.restTime.toBigDecimal())
        startRepeatingIfNeeded()
    }

    private fun startRepeatingIfNeeded() {
        // A restTime of 0 skips the countdown. The start value comes from the header, which
        // earlier ticks may already have lowered, so a restart continues from the remaining time.
        if (headerStateFlow.value.restTime != 0) {
            // Each tick writes the value it receives into the header's restTime.
            repeatingTask.action = { restTime ->
                headerStateFlow.value = headerStateFlow.value.copy(restTime = restTime)
            }
            repeatingTask.start(
                viewModelScope,
                headerStateFlow.value.restTime,
            )
        }
    }

    fun onSetClicked(exercisePrimaryId: String) {
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            // The id and setId are only handed to the use case; no local state changes here.
            addExerciseRoundUseCase.startSession(exercisePrimaryId, stateFlow.value.setId)
        }
    }

    fun onRoundClicked(exercisePrimaryId: String, roundIndex: Int) {
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            // A dialog opens only when the exercise is found in the observed progress and the
            // round is found in the local rounds. If either is missing, the coroutine returns
            // silently.
            val exercise =
                exerciseWithProgressFlow.value?.exercisesWithProgress
                    ?.find { it.exercise.exercisePrimaryId == exercisePrimaryId }
                    ?.exercise ?: return@launch
            val round =
                stateFlow.value.exercises
                    .find { it.exercisePrimaryId == exercisePrimaryId }
                    ?.rounds
                    ?.find { it.index == roundIndex } ?: return@launch
            // The dialog captures the current unitType, which onDurationPicked later uses to build
            // the weight.
            stateFlow.update {
                it.copy(
                    dialogState =
                        RoundDialogState(
                            visible = true,
                            exercise = exercise,
                            roundState = round,
                            unit = stateFlow.value.unitType,
                        )
                )
            }
        }
    }

    fun onDurationPicked(result: RoundPickerResult) {
        // Indexes are resolved against the dialog's own lists, and a null or out-of-range index
        // leaves that field null. Example: repsIndex 2 with reps [8, 10, 12] gives 12.
        val dialog = stateFlow.value.dialogState ?: return
        val newReps = result.repsIndex?.let { dialog.reps.getOrNull(it) }
        val weightValue =
            result.weightIndex?.let { index ->
                dialog.weights.getOrNull(index)?.let { createWeight(it, stateFlow.value.unitType) }
            }
        val round = dialog.roundState.index
        // If the exercise has left the local list since the dialog opened, nothing is hidden or
        // saved.
        val exercise =
            stateFlow.value.exercises.find { it.exercisePrimaryId == dialog.exercise.exercisePrimaryId }
                ?: return
        // The dialog is hidden but kept before the save is launched. This method does not touch
        // the local rounds.
        stateFlow.value = stateFlow.value.copy(dialogState = dialog.copy(visible = false))
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            changeExerciseRoundUseCase.saveSets(
                ExerciseRoundChange(
                    exercise.exercisePrimaryId,
                    exercise.exerciseId,
                    stateFlow.value.setId,
                    weightValue,
                    null,
                    newReps,
                    round,
                )
            )
        }
    }

    fun onDialogDismissed() {
        // Only visibility changes, so the dialog contents stay; a null dialog stays null.
        stateFlow.value = stateFlow.value.copy(dialogState = stateFlow.value.dialogState?.copy(visible = false))
    }

    fun onExerciseEditRequested(exercisePrimaryId: String) {
        val isCompleted = stateFlow.value.isCompletedSet
        // Completed sets cannot be opened for editing.
        if (isCompleted) return
        val exercise = exerciseWithProgressFlow.value ?: return
        val left = exercise.exercisesWithProgress.find { it.exercise.exercisePrimaryId == exercisePrimaryId } ?: return
        val right = left.exercise
        // Navigates using the exercise's own index from the progress data, always with
        // BEFORE_NEXT_BLOCK as the source.
        workoutSetCallbacks.openSet(
            exerciseIndex = right.index,
            workoutId = stateFlow.value.workoutId,
            setId = stateFlow.value.setId,
            source = BlockFinishOption.BEFORE_NEXT_BLOCK,
        )
    }

    fun onExerciseModifyRequested(exercisePrimaryId: String) {
        val exercise = exerciseWithProgressFlow.value ?: return
        val left = exercise.exercisesWithProgress.find { it.exercise.exercisePrimaryId == exercisePrimaryId } ?: return
        val isCompleted = stateFlow.value.isCompletedSet
        // A completed set gives SET_COMPLETE. Otherwise the result is SUPERSET_PREVIEW when the
        // progress set has multiple exercises, else SET_PREVIEW.
        val modifyExerciseOption =
            if (isCompleted) {
                ModifyExerciseSource.SET_COMPLETE
            } else {
                val isSuperset = exerciseWithProgressFlow.value?.set?.isMultipleExercises == true
                if (isSuperset) {
                    ModifyExerciseSource.SUPERSET_PREVIEW
                } else {
                    ModifyExerciseSource.SET_PREVIEW
                }
            }
        // tryEmit does not suspend, and its result is not checked here. The source follows the
        // same completed check: SET_COMPLETE or BEFORE_NEXT_BLOCK.
        solneNoStateHolder
            .state
            .tryEmit(
                SolneNoState.Visible(
                    workoutId = state.value.workoutId,
                    setId = state.value.setId,
                    exerciseWithProgress = left,
                    confirmOnDelete = true,
                    source =
                        if (isCompleted) BlockFinishOption.SET_COMPLETE
                        else BlockFinishOption.BEFORE_NEXT_BLOCK,
                    screenName = modifyExerciseOption,
                )
            )
    }

    fun onRoundRemoved(exercisePrimaryId: String, roundIndex: Int) {
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            // Removal goes through the use case with the set id, exercise id and round index.
            removeExerciseRoundUseCase.syncWorkout(stateFlow.value.setId, exercisePrimaryId, roundIndex)
        }
    }

    // When isPrireRixAvailable holds, only the prireRix flag is raised and the step stays.
    // Otherwise the step syncs and advances at once. Returns the launched Job.
    fun onNotifyRoundsChanged() =
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            val isAvailable = isPrireRixAvailable()
            if (isAvailable) {
                stateFlow.update { it.copy(prireRix = true) }
            } else {
                syncWorkout()
            }
        }

    fun onPauseRequested() =
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            // The flag is cleared before syncing, so the step always leaves from here.
            stateFlow.update { it.copy(prireRix = false) }
            syncWorkout()
        }

    // Records rest and set timing, then hands the edited exercises back to the step state manager.
    private suspend fun syncWorkout() {
        // Actual duration is restTime minus the task counter: with restTime 90 and counter 30,
        // this logs 60 against 90.
        workoutAnalytics.logDurationComparison(
            recommendedDuration = state.value.restTime.toBigDecimal(),
            actualDuration = (state.value.restTime - repeatingTask.counter).toBigDecimal(),
        )
        // A completed set gets its missing end times filled with the current time; otherwise
        // progress is recorded with the current time.
        if (stateFlow.value.isCompletedSet) {
            addSetEndTimeUseCase.fillMissingTimes(stateFlow.value.setId, System.currentTimeMillis())
        } else {
            addSetStartTimeUseCase.recordExerciseProgress(stateFlow.value.setId, System.currentTimeMillis())
        }
        // Not completed logs the exercise list; completed logs it through logWorkoutStarted.
        if (!stateFlow.value.isCompletedSet) {
            workoutAnalytics.logWorkoutExercises(
                state.value.workoutId,
                stateFlow.value.exercises.map { it.exerciseId },
            )
        } else {
            workoutAnalytics.logWorkoutStarted(
                state.value.workoutId,
                stateFlow.value.exercises.map { it.exerciseId },
            )
        }
        // Only the exercises come from the local copy; every other field comes from the base
        // state. The manager is updated before advance is called.
        val newState = state.value.copy(exercises = stateFlow.value.exercises)
        stateManager.updateState(newState)
        stateManager.advance()
    }
}
