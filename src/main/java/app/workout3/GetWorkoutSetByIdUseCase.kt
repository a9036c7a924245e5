package app.workout3

import app.data.repository.WorkoutStore
import app.workout.WorkoutSet

/**
 * Use case for retrieving a workout set by ID.
 *
 * This class encapsulates the business logic for fetching a specific workout set based on its ID.
 */
class GetWorkoutSetByIdUseCase(
    private val repository: WorkoutStore
) {
    /**
     * Executes the use case to fetch a workout set by ID.
     *
     * @param id The ID of the workout set to retrieve.
     * @return The workout set with the given ID, or null if not found.
     */
    suspend fun execute(id: String): WorkoutSet? {
        // A null result is passed through unchanged, so callers must handle a missing set; an
        // existing set is returned as stored.
        return repository.restoreWorkout(id)
    }
}
