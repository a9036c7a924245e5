/*
 * Describes one exercise session as an immutable value, with its identity, title and time span,
 * optional totals, heart-rate and speed figures with their series, segments and MET figures. Only
 * uid, title, startTime, finishTime and exerciseType must be given, and every other field defaults
 * to null, an empty string or an empty list.
 */
package app.healthdata

import androidx.health.connect.client.records.ExerciseSegment
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.units.Energy
import androidx.health.connect.client.units.Length
import androidx.health.connect.client.units.Velocity
import java.time.Duration
import java.time.LocalDateTime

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
    val totalDistance: Length? = null,
    val totalEnergyBurned: Energy? = null,

    val minHeartRate: Long? = null,
    val maxHeartRate: Long? = null,
    val avgHeartRate: Long? = null,
    val heartRateSeries: List<HeartRateRecord.Sample> = emptyList(),

    val minSpeed: Velocity? = null,
    val maxSpeed: Velocity? = null,
    val avgSpeed: Velocity? = null,

    val segments: List<ExerciseSegment> = emptyList(),
    val speedRecord: List<Any> = emptyList(),
    val met: Float? = null,
    val metMinutes: Float? = null,
)
