package app.workout3

import app.data.repository.WorkoutStore
import app.workout.Workout

/** Reads one stored workout; null when no workout has that id. */
class GetWorkoutByIdUseCase(private val workoutRepository: WorkoutStore) {
    suspend fun execute(id: String): Workout? = workoutRepository.loadWorkoutById(id)
}
