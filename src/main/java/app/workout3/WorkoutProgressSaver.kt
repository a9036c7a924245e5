/*
 * Passes one ExerciseRoundProgress unchanged to the metrics repository's storeMetricSnapshot in a
 * single suspending call.
 */
package app.workout3

import app.data.repository.MetricsRepository
import app.workout.ExerciseRoundProgress

class WorkoutProgressSaver(
    private val workoutProgressRepository: MetricsRepository
) {
    suspend fun saveProgress(progress: ExerciseRoundProgress) {
        workoutProgressRepository.storeMetricSnapshot(progress)
    }
}
