/*
 * Narrows an ExerciseType list to what a workout type allows, or removes those entries. DEFAULT
 * allows every entry, CALISTHENICS four fixed types and RECOVERY only ROLLER. excludeEquipment
 * returns the rest, so DEFAULT yields an empty list.
 */
package workout

import app.workout.ExerciseType
import app.workout.WorkoutTypeEquipment

object EquipmentFilter {
    fun List<ExerciseType>.filterByEquipment(workoutTypeEquipment: WorkoutTypeEquipment):
            List<ExerciseType> {
        val equipment = when (workoutTypeEquipment) {
            WorkoutTypeEquipment.DEFAULT -> this

            WorkoutTypeEquipment.CALISTHENICS -> listOf(
                ExerciseType.PULL_UP,
                ExerciseType.BENCH,
                ExerciseType.CRUNCH_BENCH,
                ExerciseType.YOGA_MAT,
            )

            WorkoutTypeEquipment.RECOVERY -> listOf(ExerciseType.ROLLER)
        }

        return filter { it in equipment }
    }

    fun List<ExerciseType>.excludeEquipment(
        workoutTypeEquipment: WorkoutTypeEquipment
    ): List<ExerciseType> {
        val equipment = this.filterByEquipment(workoutTypeEquipment)
        return this - equipment.toSet()
    }

    /**
     * Empty strings are skipped before each value is converted.
     */
    fun parseEquipment(list: List<String>): List<ExerciseType> =
        list.filter { it.isNotEmpty() }.map { ExerciseType.fromValue(it) }
}
