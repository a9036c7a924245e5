package app.workout3

import app.workout.WorkoutConfig
import app.workout.data.WorkoutStore

/**
 * The workout in progress as the workout_progress store keeps it (ids, start and end times,
 * status, pauses), or null when no workout is in progress.
 */
class GetWorkoutConfigUseCase(
    private val workoutStore: WorkoutStore,
) {
    suspend fun execute(): WorkoutConfig? = workoutStore.getWorkout()

    suspend fun getConfig(): WorkoutConfig? = workoutStore.getWorkout()
}
