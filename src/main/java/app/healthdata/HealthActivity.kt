package app.healthdata

import java.time.Duration
import java.time.LocalDateTime
import w2.b_2
import w2.d_2
import w2.p_2

/**
 * Only uid, title, times and exerciseType are required; metrics default to null or an empty list,
 * so missing data stays distinct from zero.
 */
data class HealthActivity(
    val uid: String,
    val title: String,
    val notes: String = "",
    val startTime: LocalDateTime,
    val finishTime: LocalDateTime,
    val packageName: String? = null,
    val exerciseType: Int,

    val totalActiveTime: Duration? = null,
    val totalSteps: Long? = null,
    val totalDistance: d_2? = null,
    val totalEnergyBurned: b_2? = null,

    val minHeartRate: Long? = null,
    val maxHeartRate: Long? = null,
    val avgHeartRate: Long? = null,
    val heartRateSeries: List<Any> = emptyList(),

    val minSpeed: p_2? = null,
    val maxSpeed: p_2? = null,
    val avgSpeed: p_2? = null,

    val segments: List<Any> = emptyList(),
    val speedRecord: List<Any> = emptyList(),
    val met: Float? = null,
    val metMinutes: Float? = null,
)
