/*
 * Fills in missing end times. It reads the durations from clearMetrics, sets end to the given time
 * on open entries that match the id, and writes the whole list back with uploadMetrics.
 */
package app.workout3

import app.data.repository.MetricsRepository
import app.workout.SetDuration

class WorkoutProgressTimeFiller(
    private val workoutProgressRepository: MetricsRepository
) {
    suspend fun fillMissingTimes(workoutId: String, time: Long) {
        val updatedProgress: List<SetDuration> = workoutProgressRepository.clearMetrics().map {
            // workoutId is compared against setId, and entries that already have an end keep it.
            if (it.setId == workoutId && it.end == null) {
                it.copy(end = time)
            } else {
                it
            }
        }
        workoutProgressRepository.uploadMetrics(updatedProgress)
    }
}
