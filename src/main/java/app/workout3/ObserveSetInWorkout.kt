package app.workout3

import app.data.repository.WorkoutStore

/**
 * Use case for observing a specific workout set based on its position (week) in the workout order and its set ID.
 *
 * @property workoutRepository The repository used for fetching workout data.
 */
class ObserveSetInWorkout(private val workoutRepository: WorkoutStore) {
    /**
     * Observes a specific workout based on its week position and set ID.
     *
     * @param week The position of the workout in the workout order.
     * @param setId The ID of the workout set.
     * @return A Flow that emits the matching [WorkoutSet] or null if not found.
     */
    fun observe(
        week: Int,
        setId: String,
    ) = workoutRepository.observeWorkoutsByWeek(week, setId)
}
