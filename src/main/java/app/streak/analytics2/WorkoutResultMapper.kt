/*
 * Maps a WorkoutResult to a HealthActivity, taking the start time as the end time minus the
 * duration in seconds, so 1800 seconds ending at 10:30 starts at 10:00.
 */
package app.streak.analytics2

import app.healthdata.HealthActivity
import app.workout.WorkoutResult
import java.time.Duration

class WorkoutResultMapper {
    fun toWorkoutEntry(result: WorkoutResult): HealthActivity {
        return HealthActivity(
            uid = result.data.workoutId,
            title = result.data.type.value + " with Acme Fitness",
            startTime = result.settings.endTime.minusSeconds(result.settings.duration.toLong()),
            finishTime = result.settings.endTime,
            exerciseType = 70,
            totalActiveTime = Duration.ofSeconds(result.settings.duration.toLong()),
        )
    }
}
