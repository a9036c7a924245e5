/*
 * Passes a WorkoutStatus unchanged to the metrics repository's recordMetric in one suspending
 * call.
 */
package app.workout3

import app.data.repository.MetricsRepository
import app.workout.WorkoutStatus

class ProgressUpdater(
    private val progressRepository: MetricsRepository
) {
    suspend fun updateProgress(status: WorkoutStatus) {
        progressRepository.recordMetric(status)
    }
}
