package app.workout3

import app.data.repository.WorkoutStore

/**
 * Use case for loading workout by ID.
 *
 * @property workoutRepository The repository used for fetching workout data.
 */
class LoadWorkoutById(private val workoutRepository: WorkoutStore) {
    /**
     * Fetches a workout by its ID.
     *
     * @param id The ID of the workout to retrieve.
     * @return The workout with the given ID, or null if not found.
     */
    suspend fun execute(id: String) = workoutRepository.findExercise(id)
}
