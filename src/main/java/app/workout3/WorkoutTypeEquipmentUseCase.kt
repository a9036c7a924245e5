/*
 * Loads the exercise types scheduled for an environment and narrows them, with the EquipmentFilter
 * extension, to those matching the given workout type equipment.
 */
package app.workout3

import app.data.repository.ScheduleStore
import app.workout.Environment
import app.workout.ExerciseType
import app.workout.WorkoutTypeEquipment
import workout.EquipmentFilter

class WorkoutTypeEquipmentUseCase(
    private val equipmentRepository: ScheduleStore,
) {
    fun getWorkoutEquipment(
        environment: Environment,
        workoutTypeEquipment: WorkoutTypeEquipment,
    ): List<ExerciseType> {
        val equipment = equipmentRepository.loadSchedule(environment)
        // A null load result is replaced by an empty list before filtering.
        return with(EquipmentFilter) { (equipment as List<ExerciseType>? ?: emptyList()).filterByEquipment(workoutTypeEquipment = workoutTypeEquipment) }
    }
}
