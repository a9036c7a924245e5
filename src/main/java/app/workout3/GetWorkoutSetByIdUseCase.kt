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
     * @return A list of WorkoutSet objects matching the given ID, or null if not found.
     */
    suspend fun execute(id: String): List<WorkoutSet>? {
        // A null result is passed through unchanged, so callers must handle it separately from an
        // empty list.
        return repository.restoreWorkout(id)
    }
}
