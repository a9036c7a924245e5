package app.workout3

import app.data.repository.WorkoutStore

/**
 * Use case for clearing all workout history.
 * Deletes all workout session records.
 *
 * @property workoutRepository The repository to perform the data deletion.
 */
class ClearWorkoutHistory(private val workoutRepository: WorkoutStore) {
    /**
     * Executes the operation to delete the entire workout history.
     */
    suspend fun execute() {
        workoutRepository.loadWorkoutHistory()
    }
}
