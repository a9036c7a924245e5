/*
 * Sums end minus start over closed pauses, then divides the total by 1000.
 */
package workout

import app.workout.WorkoutPause

object PauseUtils {
    fun totalPauseMillis(pauses: List<WorkoutPause>): Long =
        pauses.filter { it.endTime != null }.sumOf {
            val end = requireNotNull(it.endTime)
            end - it.startTime
        } / 1000
}
