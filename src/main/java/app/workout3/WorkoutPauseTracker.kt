/*
 * Keeps a list of pause intervals: pausing opens a new interval unless one is already open, and
 * resuming closes the open one at the current time.
 */
package app.workout3

import app.data.repository.MetricsRepository
import logging.Logger
import app.workout.WorkoutPause

class WorkoutPauseTracker(private val workoutProgressRepository: MetricsRepository) {
    suspend fun togglePause(paused: Boolean) {
        val time = System.currentTimeMillis()
        val pause = workoutProgressRepository.resetMetrics().toMutableList()
        val lastPause = pause.lastOrNull()
        if (!paused) {
            // The open pause is the last entry with a null endTime, so repeated resume calls, or
            // pause calls while one is open, leave the list unchanged before it is written back.
            if (lastPause?.endTime == null && lastPause != null) {
                pause[pause.size - 1] = lastPause.copy(endTime = time)
            }
        } else {
            if (lastPause == null || lastPause.endTime != null) {
                pause.add(
                    WorkoutPause(
                        startTime = time,
                        endTime = null,
                    ),
                )
            }
        }
        Logger.tag("WorkoutPause").d("New pauses: ${pause.joinToString(", ")}")
        workoutProgressRepository.insertMetrics(pause)
    }
}
