/*
 * Drives an exercise details screen inside one workout set. It observes the exercise at a saved
 * index and pairs it with that exercise's recorded changes. For each pair it rebuilds an
 * ExerciseDetailsState and publishes its UI mapping. The latest built state is kept in
 * currentState, which every user action reads, so actions do nothing until the first pair has been
 * applied. Selecting a round fills a change-round dialog state, and the dialog result picks values
 * from that state's option lists by index and saves them as an ExerciseChanges record.
 */
package coach.zing.fitness.exercise.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.core.EventDispatcher
import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import app.analytics.model.Destination
import app.account.ProfileFetcher
import app.coroutines.CoroutineHelpers
import app.measurement.MeasureFactory
import app.progress.WorkoutProgressTracker
import app.sync.events.ScreenViewEvent
import app.workout.Exercise
import app.workout.ExerciseChanges
import app.workout.progress.ChangeRoundDialogResult
import app.workout.progress.ChangeRoundDialogState
import app.workout.progress.ChangeRoundDialogUiState
import app.workout3.GetExerciseTemplateByIdUseCase
import app.workout3.GetWorkoutSetByIdUseCase
import app.workout3.GetWorkoutByIdUseCase
import app.workout3.ObserveExerciseChangesByExercise
import app.workout3.ObserveSetInWorkout
import app.workout3.WorkoutSessionStarter
import app.workout3.WorkoutSyncUseCase
import app.workout3.WorkoutSyncer
import mapper.DialogUiStateMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapping.ExerciseDetailsMapper
import exercise.details.ExerciseDetailsState
import exercise.details.ExerciseDetailsUIState as ExerciseDetailsUiState
import navigation.ExerciseDetailsCallbacks
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Navigation arguments are read once from the SavedStateHandle at construction. The use cases are
 * called through their own type methods, such as startSession, syncWorkout and saveSets, whatever
 * the constructor parameter names say.
 */
class ExerciseDetailsViewModel(savedStateHandle: SavedStateHandle, private val removeExerciseRoundUseCase: WorkoutSyncer, private val addExerciseRoundUseCase: WorkoutSessionStarter, private val changeExerciseRoundUseCase: WorkoutSyncUseCase, private val getExerciseTemplateByIdUseCase: GetExerciseTemplateByIdUseCase, private val observeExerciseByIndexUseCase: ObserveSetInWorkout, private val getWorkoutByIdUseCase: GetWorkoutByIdUseCase, private val getWorkoutSetByIdUseCase: GetWorkoutSetByIdUseCase, private val observeExerciseChangesUseCase: ObserveExerciseChangesByExercise, private val getProfileUseCase: ProfileFetcher, private val exerciseDetailsCallbacks: ExerciseDetailsCallbacks, private val progressInteractor: WorkoutProgressTracker, private val mapper: ExerciseDetailsMapper, private val dialogMapper: DialogUiStateMapper, private val analytics: EventDispatcher) : ViewModel() {
    /**
     * An absent index falls back to 0.
     */
    private val exerciseIndex: Int = savedStateHandle.get<Int>("key_exercise_index") ?: 0

    /**
     * An absent argument becomes an empty string instead of null, so the calls below always
     * receive a non-null id.
     */
    private val workoutId: String = savedStateHandle.get<String>("key_workout_id").orEmpty()

    private val setId: String = savedStateHandle.get<String>("key_set_id").orEmpty()

    /**
     * The source arrives as a Long code and is mapped through Destination.fromCode. If the key is
     * absent it stays null, and logScreenView sends it as it is.
     */
    private val source: Destination? =
        savedStateHandle.get<Long>("key_source")?.let { Destination.fromCode(it) }

    /**
     * Stays null until applyExerciseState publishes for the first time, so observers must treat
     * null as not loaded.
     */
    private val mutableEvents = MutableStateFlow<ExerciseDetailsUiState?>(null)
    val events: StateFlow<ExerciseDetailsUiState?> = mutableEvents.asStateFlow()

    private val mutableState = MutableStateFlow<ChangeRoundDialogState?>(null)
    /**
     * filterNotNull means that setting mutableState to null leaves the last mapped dialog state in
     * place. SharingStarted.Eagerly keeps the mapping running even without collectors.
     */
    val state: StateFlow<ChangeRoundDialogUiState> =
        mutableState
            .filterNotNull()
            .map { dialogMapper.toDialogState(it) }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = ChangeRoundDialogUiState(),
            )

    /**
     * This is the snapshot that all user actions read. It is null until the first exercise
     * emission has been fully resolved.
     */
    private var currentState: ExerciseDetailsState? = null

    init {
        collectExercise()
    }

    private fun collectExercise() {
        // transformLatest cancels the change subscription of the previous exercise when a new
        // exercise arrives, so changes are never paired with a stale exercise. The transform then
        // applies each pair in turn, because applyExerciseState suspends.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            observeExerciseByIndexUseCase.observe(exerciseIndex, setId)
                .transformLatest { exercise ->
                    emitAll(
                        (observeExerciseChangesUseCase.observe(exercise.exercisePrimaryId) as Flow<List<ExerciseChanges>>)
                            .map { changes -> exercise to changes }
                    )
                }.transform { (exercise, changes) ->
                    applyExerciseState(exercise, changes)
                    // The emitted Unit is discarded, and the empty collect only keeps the chain
                    // subscribed.
                    emit(Unit)
                }.collect { }
        }
    }

    /**
     * If the set, its type, the profile, the workout or the template is missing, the method
     * returns without touching either state field, so the screen keeps its previous content.
     */
    private suspend fun applyExerciseState(exercise: Exercise, changes: List<ExerciseChanges>) {
        val workoutSet = getWorkoutSetByIdUseCase.execute(setId) ?: return
        val type = workoutSet.type ?: return
        val template = getExerciseTemplateByIdUseCase.getExerciseTemplateById(exercise.exerciseId)
        val profile = getProfileUseCase.getCurrentProfile() ?: return
        val workout = getWorkoutByIdUseCase.execute(workoutId) ?: return
        val rounds = mapper.buildRounds(exercise, changes, profile, workout.environment)
        template ?: return

        // True only when stored progress exists and its modification allows the exercise to change.
        val canBeReplaced = hasRecordedProgress(exercise.exercisePrimaryId)
        val state =
            ExerciseDetailsState(
                workout = workout,
                setType = type,
                exercise = exercise,
                template = template,
                rounds = rounds,
                profile = profile,
                canBeReplaced = canBeReplaced,
            )
        // currentState is assigned before the UI state is published, so actions triggered from the
        // new UI already see the matching snapshot.
        currentState = state
        mutableEvents.value = mapper.toUiState(state)
    }

    private suspend fun hasRecordedProgress(exercisePrimaryId: String): Boolean {
        // first() takes a single progress snapshot instead of staying subscribed. Later progress
        // updates only show up when the exercise or its changes emit again.
        val progress =
            progressInteractor
                .observeExerciseProgress(
                    workoutId = workoutId,
                    setId = setId,
                    exercisePrimaryId = exercisePrimaryId,
                )
                .first()
        // The comparison with true turns missing progress or a missing modification into false.
        return progress?.modification?.isAllowed == true
    }

    fun onSaveRequested() {
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // Before anything has loaded, tapping save does nothing.
            val exercise = currentState?.exercise ?: return@launch
            addExerciseRoundUseCase.startSession(exercise.exercisePrimaryId, setId)
        }
    }

    fun onBackPressed() {
        exerciseDetailsCallbacks.navigateBack()
        analytics.dispatch(ButtonTapEvent(screen = AnalyticsScreen.EXERCISE_DETAILS, button = ButtonAction.BACK))
    }

    /**
     * Worked example: with repsIndex 2 and reps [8, 10, 12], reps becomes 12. An index beyond the
     * list yields null through getOrNull, and that field is saved as null. The weight index
     * selects a raw value, which is then wrapped with the profile's units.
     */
    fun onResultReceived(result: ChangeRoundDialogResult) {
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            val state = currentState ?: return@launch
            val exercise = state.exercise ?: return@launch
            val profile = state.profile ?: return@launch
            val units = profile.units ?: return@launch

            // Hiding uses copy, so the option lists stay readable below. If no dialog state
            // exists, update keeps null and the next line returns.
            mutableState.update { it?.copy(visible = false) }
            val roundState = mutableState.value?.roundState ?: return@launch
            val reps =
                result.repsIndex?.let { mutableState.value?.reps?.getOrNull(it) }
            val duration =
                result.durationIndex?.let { mutableState.value?.duration?.getOrNull(it) }
            val weight =
                result.weightIndex
                    ?.let { mutableState.value?.weights?.getOrNull(it) }
                    ?.let { MeasureFactory.createWeight(it, units) }

            changeExerciseRoundUseCase
                .saveSets(
                    change =
                        ExerciseChanges(
                            exercisePrimaryId = exercise.exercisePrimaryId,
                            exerciseId = exercise.exerciseId,
                            setId = setId,
                            weight = weight,
                            duration = duration,
                            reps = reps,
                            round = roundState.index,
                        ),
                )
        }
    }

    /**
     * currentState is read before launching, so the coroutine uses the state as it was when the
     * user tapped.
     */
    fun onRemoveRound(roundIndex: Int) {
        val state = currentState ?: return
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            removeExerciseRoundUseCase.syncWorkout(
                pendingId = setId,
                workoutId = state.exercise.exercisePrimaryId,
                round = roundIndex,
            )
        }
    }

    fun dismissDialog() {
        // Only the visibility changes, and a null dialog state stays null.
        mutableState.update { it?.copy(visible = false) }
    }

    fun onEditClicked() {
        val state = currentState ?: return
        val exercise = state.exercise ?: return
        // The editor opens only when the exercise has a non-null exerciseId. It receives the
        // exercise's own index rather than the navigation index.
        val exerciseId = exercise.exerciseId ?: return
        exerciseDetailsCallbacks.openExerciseEditor(
            workoutId = workoutId,
            exerciseIndex = exercise.index,
            exerciseId = exerciseId,
            setId = setId,
        )
    }

    fun logScreenView() {
        analytics.dispatch(ScreenViewEvent(screen = AnalyticsScreen.EXERCISE_DETAILS, source = source))
    }

    /**
     * Example: with rounds indexed 0, 1 and 2, calling with 5 finds nothing and sets null. Because
     * of filterNotNull, the exposed dialog state then keeps its previous value.
     */
    fun onRoundSelected(roundIndex: Int) {
        val state = currentState ?: return
        val round = state.rounds.find { it.index == roundIndex }
        mutableState.value =
            if (round == null) {
                null
            } else {
                ChangeRoundDialogState(
                    visible = true,
                    exercise = state.exercise,
                    roundState = round,
                    unit = state.profile.units,
                )
            }
    }
}
