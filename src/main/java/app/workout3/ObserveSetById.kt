package app.workout3

import app.data.repository.WorkoutStore

/**
 * Use case for observing a specific workout set based on setId.
 *
 *
 * @property workoutRepository The repository used for fetching workout data.
 */
class ObserveSetById(private val workoutRepository: WorkoutStore) {
    /**
     * Observes a specific workout set based on setId.
     *
     * @param setId The ID of the workout set to retrieve.
     * @return A Flow that emits the [WorkoutSet] list matching the set ID or empty list if not found.
     */
    fun observe(setId: String) = workoutRepository.observeWorkout(setId)
}
