/*
 * Holds one activity record: its time span, type, optional MET-minute and active-time figures,
 * steps and app-workout flag.
 */
package app.healthdata

import java.time.Duration
import java.time.LocalDateTime

data class HealthActivityLite(
    val title: String,
    val startTime: LocalDateTime,
    val finishTime: LocalDateTime,
    val exerciseType: Int,
    val metMinutes: Float?,
    val totalActiveTime: Duration?,
    val steps: Int,
    val isAppWorkout: Boolean
)
