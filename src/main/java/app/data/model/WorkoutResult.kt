package app.data.model

/**
 * One row of workout_result. data, muscleLoad, settings and healthData are embedded with the
 * column prefixes data_, muscle_load_, settings_ and health_data_.
 */
data class WorkoutResult(
    val id: String,
    val workoutId: String,
    val data: WorkoutData2,
    val muscleLoad: MuscleLoadDbo,
    val settings: WorkoutSettings,
    val healthData: WorkoutResultHealthDataDbo,
)
