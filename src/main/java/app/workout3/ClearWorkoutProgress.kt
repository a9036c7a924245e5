package app.workout3

import app.data.repository.WorkoutStore

/**
 * Use case for clearing workout progress.
 * Deletes all exercise records from the database.
 *
 * @property workoutRepository The repository to perform the data deletion.
 */
class ClearWorkoutProgress(private val workoutRepository: WorkoutStore) {
    /**
     * Executes the operation to delete all workout progress.
     */
    suspend fun execute() {
        workoutRepository.loadExercises()
    }
}
