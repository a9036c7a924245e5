/*
 * One synced workout with its start and end, client and generated ids, optional muscle load and
 * per-block results.
 */
package app.workout

import app.muscle.MuscleLoad
import java.time.LocalDateTime

data class WorkoutSyncResult(
    val startTime: LocalDateTime,
    val endTime: LocalDateTime,
    val clientWorkoutId: String,
    val generatedWorkoutId: String,
    val muscleLoad: MuscleLoad?,
    val workoutResults: List<WorkoutSyncBlockResult>,
)
