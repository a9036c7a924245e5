package app.workout3

import app.data.repository.WorkoutStore

/**
 * Use case for observing the currently available workout.
 *
 * @property workoutRepository The repository used for fetching workout data.
 */
class ObserveCurrentWorkout(private val workoutRepository: WorkoutStore) {
    /**
     * Observes changes to the current workout.
     *
     * @return A Flow that emits a list of workouts.
     */
    fun observe() = workoutRepository.observeWorkouts()
}
