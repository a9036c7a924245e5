/*
 * Start and end timestamps of one result, plus a duration field.
 */
package app.workout

import java.time.LocalDateTime

data class WorkoutResultSettings(
    val startTime: LocalDateTime,
    val endTime: LocalDateTime,
    val duration: Int
)
