package app.workout3

import app.data.repository.WorkoutStore

/**
 * Use case for observing all past workouts.
 *
 * @property workoutRepository The repository used for fetching workout data.
 */
class ObserveAllWorkouts(private val workoutRepository: WorkoutStore) {
    /**
     * Observes all past workouts.
     *
     * @return A Flow that emits a list of workouts.
     */
    fun observe() =
        workoutRepository
            .observeWorkoutHistory()
}
