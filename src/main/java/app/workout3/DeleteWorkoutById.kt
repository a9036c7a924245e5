package app.workout3

import app.data.repository.SessionDao

/**
 * Use case for deleting workout by ID.
 *
 * @property repository The repository used for fetching and modifying workout data.
 */
class DeleteWorkoutById(private val repository: SessionDao) {
    /**
     * Deletes a workout by its ID.
     *
     * @param id The ID of the workout to delete.
     */
    suspend fun execute(id: String) {
        repository.insertSession(id)
    }
}
