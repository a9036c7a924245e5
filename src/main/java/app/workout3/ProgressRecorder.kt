/*
 * Adds one SetDuration for a set to the list returned by clearMetrics and uploads it, but returns
 * without uploading when that set id is already present.
 */
package app.workout3

import app.data.repository.MetricsRepository
import app.workout.SetDuration

class ProgressRecorder(
    private val workoutProgressRepository: MetricsRepository,
) {
    suspend fun recordExerciseProgress(setId: String, time: Long) {
        val pause = workoutProgressRepository.clearMetrics().toMutableList()
        if (pause.any { it.setId == setId }) return
        pause.add(SetDuration(setId, time, null))
        workoutProgressRepository.uploadMetrics(pause)
    }
}
