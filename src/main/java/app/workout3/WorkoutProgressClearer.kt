/*
 * clearProgress only calls findMetric on the metrics repository with the workout id and discards
 * any result.
 */
package app.workout3

import app.data.repository.MetricsRepository

class WorkoutProgressClearer(
    private val workoutProgressRepository: MetricsRepository
) {
    suspend fun clearProgress(workoutId: String) {
        workoutProgressRepository.findMetric(workoutId)
    }
}
