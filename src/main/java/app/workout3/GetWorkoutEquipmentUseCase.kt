package app.workout3

import app.data.repository.WorkoutStore
import app.workout.ExerciseType

/**
 * The equipment a stored workout needs: every exercise's equipment across its sets, each type once,
 * in the order the exercises first name it. An unknown workout has no sets, so no equipment.
 */
class GetWorkoutEquipmentUseCase(
    private val workoutRepository: WorkoutStore,
) {
    suspend fun execute(workoutId: String): List<ExerciseType> =
        workoutRepository.archiveWorkout(workoutId)
            .flatMap { set -> set.exercises }
            .flatMap { exercise -> exercise.equipment }
            .distinct()

    suspend fun getEquipment(workoutId: String): List<ExerciseType> = execute(workoutId)

    suspend operator fun invoke(workoutId: String): List<ExerciseType> = execute(workoutId)
}
