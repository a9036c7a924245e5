package app.data.model

/**
 * The settings_ columns of workout_result: start and end as epoch milliseconds, duration as
 * stored.
 */
data class WorkoutSettings(
    val startTime: Long,
    val endTime: Long,
    val duration: Int,
)
