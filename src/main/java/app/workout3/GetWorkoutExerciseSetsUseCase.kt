package app.workout3

import app.data.repository.WorkoutStore
import app.workout.WorkoutSet

/** Reads a workout's sets as stored, each with its exercises in order. */
class GetWorkoutExerciseSetsUseCase(private val workoutRepository: WorkoutStore) {
    suspend fun execute(workoutId: String): List<WorkoutSet> = workoutRepository.archiveWorkout(workoutId)
}
