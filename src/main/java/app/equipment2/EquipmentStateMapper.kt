/*
 * Builds the equipment section state for the chosen environment. All available items are listed,
 * and the items left after filtering by the workout type's equipment are marked as locked.
 */
package app.equipment2

import app.workout.Environment
import app.workout.ExerciseType
import app.workout.WorkoutTypeEquipment
import app.workout.equipment.EquipmentSectionsMapper
import workout.EquipmentFilter
import equipment.environment2.EquipmentEnvironmentState
import equipment.environment2.EquipmentSections

/**
 * Builds the equipment section state for the given environment and selection.
 */
class EquipmentStateMapper(
    private val sectionMapper: EquipmentSectionsMapper,
) {

    fun buildEquipmentState(
        environment: Environment,
        workoutTypeEquipment: WorkoutTypeEquipment,
        selectedEquipment: List<ExerciseType>
    ): EquipmentEnvironmentState {
        // Only HOME uses the home list; any other environment falls back to the gym list.
        val rawItems = if(environment == Environment.HOME) {
            EquipmentSections.homeEquipment()
        } else {
            EquipmentSections.gymEquipment()
        }
        val equipment = with(EquipmentFilter) { rawItems.excludeEquipment(workoutTypeEquipment) }
        val selectedString = selectedEquipment.map { it.value }
        val equipmentString = equipment.map { it.value }
        val sectionsUiState = sectionMapper.mapSections(
            equipmentList = rawItems,
            selectedEquipment = selectedString,
            lockedEquipment = equipmentString
        )
        // Only sizes are compared: 3 selected out of 10 items gives true, and all 10 selected
        // gives false.
        return EquipmentEnvironmentState(
            isSelectAll = selectedEquipment.size != rawItems.size,
            sections = sectionsUiState
        )
    }

}
