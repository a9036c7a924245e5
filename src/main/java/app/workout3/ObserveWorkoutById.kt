package app.workout3

import app.data.repository.WorkoutStore

/**
 * Use case for observing a workout by its ID.
 *
 * @property workoutRepository The repository used for fetching workout data.
 */
class ObserveWorkoutById(private val workoutRepository: WorkoutStore) {
    /**
     * Observes changes to a workout based on its ID.
     *
     * @param id The ID of the workout to observe.
     * @return A Flow that emits the workout or null if not found.
     */
    fun observe(id: String) = workoutRepository.observeExercises(id)
}
