/*
 * Holds the screen state for a workout or a single exercise set, chosen once from the mode in the
 * injected settings when the view model is created. Each loading path observes progress from the
 * tracker, fetches the workout and current profile for every emission, and maps them into a
 * WorkoutUIState that is published through state. Drag moves edit that state in place through
 * moveExercise, and onReordered later commits the result. The state from before the first move is
 * kept in cachedState and restored if the commit throws.
 */
package coach.zing.fitness.presentation.workout.management

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ProfileFetcher
import app.coroutines.AppDispatchers
import app.coroutines.CoroutineHelpers
import app.progress.WorkoutProgressTracker
import app.superset.SupersetMoveHandler
import app.workout.Environment
import app.workout.SetPart
import app.workout.mapper.WorkoutUiMapper
import app.workout3.GetWorkoutByIdUseCase
import app.workout3.GetWorkoutExerciseSetsUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import logging.Logger
import management.ReorderingAnalytics
import management.WorkoutSettings
import reorder.ReorderState
import workout.ui.WorkoutUIState

class WorkoutManagementViewModel @AssistedInject constructor(
    @Assisted private val settings: WorkoutSettings,
    private val getWorkoutExerciseSetsUseCase: GetWorkoutExerciseSetsUseCase,
    private val getWorkoutByIdUseCase: GetWorkoutByIdUseCase,
    private val reorderExerciseInteractor: SupersetMoveHandler,
    private val getProfileUseCase: ProfileFetcher,
    private val workoutProgressInteractor: WorkoutProgressTracker,
    private val appDispatchers: AppDispatchers,
    private val workoutUIStateMapper: WorkoutUiMapper,
    private val reorderingHandler: ReorderState,
    private val reorderingAnalytics: ReorderingAnalytics,
) : ViewModel() {

    /**
     * Only the settings are supplied per instance; every other dependency comes from injection.
     */
    @AssistedFactory
    interface ViewModelFactory {
        fun create(settings: WorkoutSettings): WorkoutManagementViewModel
    }

    /**
     * Stays null until a loading flow emits its first mapped state, and moveExercise and
     * onReordered do nothing while it is null.
     */
    private val mutableState = MutableStateFlow<WorkoutUIState?>(null)
    val state = mutableState.asStateFlow()

    /**
     * Set by the first moveExercise call after a commit and cleared at the end of each onReordered
     * run.
     */
    private var cachedState: WorkoutUIState? = null

    init {
        dispatchSettings(settings)
    }

    private fun dispatchSettings(settings: WorkoutSettings) {
        when (val mode = settings.mode) {
            SettingsMode.ShowWarmUpAndCoolDown -> loadWorkout(
                workoutId = settings.workoutId,
                warmUpAndCollDownIsVisible = true,
                progressIsVisible = settings.progressIsVisible,
            )
            SettingsMode.HideWarmUpAndCoolDown -> loadWorkout(
                workoutId = settings.workoutId,
                warmUpAndCollDownIsVisible = false,
                progressIsVisible = settings.progressIsVisible,
            )
            is SettingsMode.SetSelected -> loadExerciseSet(
                workoutId = settings.workoutId,
                setId = mode.setId,
            )
            // Picks the first set whose type is WARMUP; if there is none, nothing is loaded and
            // state stays null.
            SettingsMode.LoadWarmUp -> viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
                val warmUps = getWorkoutExerciseSetsUseCase.execute(settings.workoutId).firstOrNull { it.type == SetPart.WARMUP }
                warmUps?.id?.let { loadExerciseSet(settings.workoutId, it) }
            }
            // Same as the warm-up branch, but for the first COOL_DOWN set.
            SettingsMode.LoadCoolDown -> viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
                val coolDowns = getWorkoutExerciseSetsUseCase.execute(settings.workoutId).firstOrNull { it.type == SetPart.COOL_DOWN }
                coolDowns?.id?.let { loadExerciseSet(settings.workoutId, it) }
            }
        }
    }

    private fun loadWorkout(
        workoutId: String,
        warmUpAndCollDownIsVisible: Boolean,
        progressIsVisible: Boolean,
    ) {
        // Emissions arriving less than 100 ms apart collapse into the last one, and an emission is
        // dropped when the workout or profile lookup returns null.
        val flow = workoutProgressInteractor.observeRemainingSets(workoutId).debounce(100).mapNotNull { sets ->
            val workout = getWorkoutByIdUseCase.execute(workoutId) ?: return@mapNotNull null
            // Runs on every emission, on the IO dispatcher, so the reordering threshold follows
            // the workout's current environment.
            applyEnvironment(workout.environment)
            val profile = getProfileUseCase.getCurrentProfile() ?: return@mapNotNull null
            workoutUIStateMapper.mapWorkoutState(
                workoutState = sets,
                showWarmUpCoolDown = warmUpAndCollDownIsVisible,
                isWorkoutActive = progressIsVisible,
                workout = workout,
                profile = profile,
            )
        }.flowOn(appDispatchers.ioDispatcher)
        // Each mapped state replaces the whole published state, including any unsaved moves from
        // moveExercise.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            flow.collect { mutableState.value = it }
        }
    }

    private fun loadExerciseSet(workoutId: String, setId: String) {
        // Unlike loadWorkout, this has no debounce, so each progress update for the set is mapped.
        val flow = workoutProgressInteractor.observeSetProgress(workoutId, setId).mapNotNull { set ->
            val workout = getWorkoutByIdUseCase.execute(workoutId) ?: return@mapNotNull null
            applyEnvironment(workout.environment)
            val profile = getProfileUseCase.getCurrentProfile() ?: return@mapNotNull null
            workoutUIStateMapper.mapSetState(
                setState = set,
                workout = workout,
                profile = profile,
            )
        }.flowOn(appDispatchers.ioDispatcher)
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            flow.collect { mutableState.value = it }
        }
    }

    /**
     * GYM sets the threshold to 3 and HOME clears it; any other environment leaves the previous
     * threshold in place.
     */
    private fun applyEnvironment(environment: Environment) {
        when (environment) {
            Environment.GYM -> reorderingHandler.setThreshold(3)
            Environment.HOME -> reorderingHandler.setThreshold(null)
            else -> {
            }
        }
    }

    fun onReordered() {
        viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
            // Moves that moveExercise makes during these 500 ms are part of the state read next.
            delay(500)
            val viewState = mutableState.value ?: return@launch
            // Builds the command and the new item order from the items as they stand after the
            // drag.
            val reorderState = reorderingHandler.reorder(viewState.items)
            try {
                // These sets are fetched before the move is saved, so analytics records the order
                // from before the reorder.
                val sets = getWorkoutExerciseSetsUseCase.execute(settings.workoutId)
                reorderingAnalytics.trackReorder(
                    source = settings.source,
                    workoutId = settings.workoutId,
                    sets = sets,
                    command = reorderState.command,
                )
                reorderExerciseInteractor.reorderSupersetExercise(
                    workoutId = settings.workoutId,
                    move = reorderState.command,
                )
                // Publishes the items from the reorder result, not the ones moveExercise produced.
                mutableState.value = viewState.copy(items = reorderState.items)
            } catch (throwable: Throwable) {
                // Any failure in the analytics, lookup or save calls rolls the state back to the
                // snapshot from before the first move.
                Logger.error(throwable)
                mutableState.value = cachedState
            }
            // Cleared after both success and failure, so the next drag takes a fresh snapshot.
            cachedState = null
        }
    }

    /**
     * Retries until compareAndSet succeeds, so a state emitted by a loading flow between the read
     * and the write is not overwritten with stale items.
     */
    fun moveExercise(fromKey: String, toKey: String) {
        var atomicValue: WorkoutUIState
        var newValue: WorkoutUIState
        do {
            val value = mutableState.value
            atomicValue = value ?: return
            // Keep the state from before the first move so a failed commit can restore it.
            if (cachedState == null) {
                cachedState = atomicValue
            }
            // For a move from key A to key B, swapByIds returns a list built from the current
            // items and the two keys, and only the items field changes.
            newValue = atomicValue.copy(
                items = reorderingHandler.swapByIds(
                    fromKey = fromKey,
                    toKey = toKey,
                    items = atomicValue.items,
                ),
            )
        } while (!mutableState.compareAndSet(value, newValue))
    }
}
