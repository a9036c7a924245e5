package app.workout3

import app.data.repository.WorkoutStore

/** The number of workouts the user has finished, as the workout store counts them. */
class GetWorkoutNumberUseCase(private val workoutRepository: WorkoutStore) {
    suspend fun execute(): Int = workoutRepository.countWorkouts()
}
