/*
 * Backs a custom-workout equipment picker: on creation it loads stored equipment for the saved
 * environment and builds the section state, and each toggle copies that state, emits it, then
 * saves every selected item id. The private state flow is the one source that both uiState and the
 * save step read, so a toggle must emit before saving, since saving reads state.value.
 */
package coach.zing.fitness.feature.workout.custom.equipment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.exceptionHandler
import app.quatavio.QuataVioView
import equipment.environment2.EquipmentEnvironmentState
import workout.equipment.EquipmentUpdater
import app.equipment2.EquipmentStateMapper
import app.workout.equipment.SectionStateMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.workout.Environment
import app.workout.ExerciseType
import app.workout.WorkoutTypeEquipment
import app.workout3.WorkoutTypeEquipmentUseCase
import kotlin.coroutines.EmptyCoroutineContext

class QuataVioEquipmentViewModel(
    private val setSelectedCustomWorkoutEquipmentUseCase: EquipmentUpdater,
    private val getCustomWorkoutEquipmentUseCase: WorkoutTypeEquipmentUseCase,
    private val stateMapper: EquipmentStateMapper,
    private val uiStateMapper: SectionStateMapper,
    private val callbacks: QuataVioView,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val state = MutableStateFlow(EquipmentEnvironmentState())
    /**
     * Construction throws IllegalArgumentException if the saved-state arguments lack "environment"
     * or "workout_type".
     */
    private val environment = requireNotNull(savedStateHandle.get<Environment>("environment"))
    private val workoutType =
        requireNotNull(savedStateHandle.get<WorkoutTypeEquipment>("workout_type"))

    /**
     * Each collector gets the raw state mapped through uiStateMapper; nothing is cached here.
     */
    val uiState = state.map(uiStateMapper::mapState)

    init {
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            // Stored equipment is fetched for WorkoutTypeEquipment.DEFAULT, not for workoutType,
            // which only goes to the mapper.
            val uiState = stateMapper.buildEquipmentState(
                environment,
                workoutType,
                getCustomWorkoutEquipmentUseCase.getWorkoutEquipment(environment, WorkoutTypeEquipment.DEFAULT)
            )
            state.emit(uiState)
        }
    }

    private fun saveSelectedEquipment() {
        // Selection spans all sections, so one section with a (selected) and b plus another with c
        // (selected) saves the ExerciseType values for a and c.
        val selected = state.value.sections
            .flatMap { it.items }
            .filter { it.isSelected }
            .map { it.id }

        val selectedEquipmentIds = selected.map { ExerciseType.fromValue(it) }

        setSelectedCustomWorkoutEquipmentUseCase.saveEquipment(environment, selectedEquipmentIds)
    }

    fun close() {
        callbacks.showLoading()
    }

    fun toggleEquipment(id: String) = viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
        val updatedState = with(state.value) {
            // Every item whose id matches flips, in any section; an unknown id leaves the state
            // unchanged but still triggers a save.
            copy(sections = sections.map { section ->
                section.copy(items = section.items.map { item ->
                    if (item.id == id) {
                        item.copy(isSelected = !item.isSelected)
                    } else {
                        item
                    }
                })
            })
        }
        state.emit(updatedState)
        saveSelectedEquipment()
    }

    fun toggleAllEquipment() = viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
        val updatedState = with(state.value) {
            // Locked items always end up unselected; every other item follows isSelectAll as it
            // was read before this flip.
            val updatedSelectAll = !isSelectAll
            copy(
                isSelectAll = updatedSelectAll,
                sections = sections.map { section ->
                    section.copy(items = section.items.map { item ->
                        item.copy(isSelected = isSelectAll && !item.isLocked)
                    })
                })
        }
        state.emit(updatedState)
        saveSelectedEquipment()
    }
}
