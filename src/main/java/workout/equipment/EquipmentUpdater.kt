package workout.equipment

import app.data.repository.ScheduleStore
import app.workout.Environment
import app.workout.ExerciseType

/**
 * Saves equipment lists.
 */
class EquipmentUpdater(
    private val equipmentRepository: ScheduleStore
) {
    /**
     * Save the equipment list for the given environment.
     */
    fun saveEquipment(environment: Environment, equipment: List<ExerciseType>) {
        // The list is passed on unchanged; nothing here parses or filters it.
        equipmentRepository.replaceSchedule(environment, equipment)
    }
}
