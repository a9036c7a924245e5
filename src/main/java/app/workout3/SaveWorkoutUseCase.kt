/*
 * Passes the ExerciseFilter to the workout store's saveWorkout and returns that call's result.
 */
package app.workout3

import app.data.repository.WorkoutStore
import app.workout.ExerciseFilter

class SaveWorkoutUseCase(
    private val workoutRepository: WorkoutStore,
) {
    suspend fun saveWorkout(workout: ExerciseFilter) = workoutRepository.saveWorkout(workout)
}
