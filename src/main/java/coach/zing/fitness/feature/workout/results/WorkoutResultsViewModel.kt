/*
 * Loads one workout result, whose id comes from the saved state, and publishes it as screen state.
 * The init coroutine gathers the result, its sets, the profile and the workout plan, then maps
 * them through the summary mapper into a mutable state flow. It then emits a second time to add
 * the muscle load vector. MappedStateFlow sits between that flow and uiState and runs each state
 * through the UI mapper. The two click handlers forward straight to the callbacks.
 */
package coach.zing.fitness.feature.workout.results

import app.account.ProfileFetcher
import app.account.ProfileFlowCombiner
import app.coroutines.CoroutineHelpers
import app.workout.results.WorkoutResultsCallbacks
import app.workout.results.WorkoutResultsState
import app.workout.results.WorkoutResultsUiState
import app.workout.summary.WorkoutSummaryMapper
import app.workout.summary.WorkoutUiStateMapper
import app.workout3.DeleteSessionById
import app.workout3.GetWorkoutByIdUseCase
import app.workout3.GetWorkoutExerciseSetsUseCase
import app.workout3.GetWorkoutResultUseCase
import app.workout3.MuscleMapUseCase
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class WorkoutResultsViewModel(
    private val getWorkoutSetResultsUseCase: DeleteSessionById,
    private val getWorkoutResultUseCase: GetWorkoutResultUseCase,
    private val createMuscleLoadVectorUseCase: MuscleMapUseCase,
    private val getWorkoutExerciseSetsUseCase: GetWorkoutExerciseSetsUseCase,
    private val getWorkoutByIdUseCase: GetWorkoutByIdUseCase,
    private val getProfileUseCase: ProfileFetcher,
    private val observeProfileUseCase: ProfileFlowCombiner,
    private val workoutResultsCallbacks: WorkoutResultsCallbacks,
    private val stateMapper: WorkoutSummaryMapper,
    private val stateUiMapper: WorkoutUiStateMapper,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * requireNotNull throws at construction if navigation did not put "resultId" into the saved
     * state.
     */
    private val resultId: String = requireNotNull(savedStateHandle["resultId"])
    private val afterWorkout: Boolean = savedStateHandle["isAfterWorkout"] ?: false

    private val stateFlow = MutableStateFlow(WorkoutResultsState())

    /**
     * Eagerly starts collecting in viewModelScope at once. The default WorkoutResultsState is
     * mapped right away, so uiState is null only until that first mapping finishes.
     */
    val uiState = MappedStateFlow(stateFlow, this).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        // Failures during loading go to the shared exception handler. Adding EmptyCoroutineContext
        // leaves the context as it is.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // Without a result the coroutine stops, and the screen keeps the default state.
            val result = getWorkoutResultUseCase(resultId) ?: return@launch
            val sets = getWorkoutSetResultsUseCase.execute(resultId)
            // Only the first profile value is taken, so later profile changes do not remap units
            // or gender.
            val profile = observeProfileUseCase.profileFlow().first()

            val exerciseSets = getWorkoutExerciseSetsUseCase.execute(result.data.workoutId)
            // A missing plan, or a plan whose environment is null, ends loading silently, just
            // like a missing result.
            val workoutPlan = getWorkoutByIdUseCase.execute(result.data.workoutId) ?: return@launch

            val workout = workoutPlan.environment ?: return@launch
            val user = getProfileUseCase.getCurrentProfile()
            val state = stateMapper.map(
                workout,
                user,
                afterWorkout,
                result,
                profile.units,
                sets,
                exerciseSets
            )

            // The summary is published before the muscle map is built, so the screen need not wait
            // for it.
            stateFlow.emit(state)

            val muscleLoad = createMuscleLoadVectorUseCase.getMuscleMap(
                profile.gender,
                result.muscleLoad
            )

            // copy keeps every mapped field and only fills in the vector.
            stateFlow.emit(state.copy(muscleLoadVector = muscleLoad))
        }
    }

    fun onFinishClicked() {
        workoutResultsCallbacks.onFinish()
    }

    fun onDoneClicked() {
        workoutResultsCallbacks.onDone()
    }

    // Maps each emitted domain state to its UI state.
    class MappedStateFlow(
        private val upstream: Flow<WorkoutResultsState>,
        private val model: WorkoutResultsViewModel
    ) : Flow<WorkoutResultsUiState> {

        override suspend fun collect(collector: FlowCollector<WorkoutResultsUiState>) {
            upstream.collect(MappedStateCollector(collector, model))
        }

        class MappedStateCollector(
            val downstream: FlowCollector<WorkoutResultsUiState>,
            val model: WorkoutResultsViewModel,
        ) : FlowCollector<WorkoutResultsState> {

            /**
             * nested classes can read the model's private stateUiMapper, and mapping runs on the
             * collecting coroutine for each state in turn.
             */
            override suspend fun emit(value: WorkoutResultsState) {
                downstream.emit(model.stateUiMapper.map(value))
            }
        }
    }

}
