/*
 * Bundles one result id with its summary, health data, timing and muscle load.
 */
package app.workout

import app.muscle.MuscleLoad

data class WorkoutResult(
    val id: String,
    val data: WorkoutResultData,
    val healthData: HealthData,
    val settings: WorkoutResultSettings,
    val muscleLoad: MuscleLoad
)
