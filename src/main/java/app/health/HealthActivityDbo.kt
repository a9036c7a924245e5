/*
 * Holds one recorded exercise session as a plain value: its id, texts, source package name, start
 * and finish timestamps, optional aggregate totals, heart-rate and speed figures and MET values,
 * the heart-rate samples and exercise segments, and an integer exercise type. A null field means
 * that figure is absent.
 */
package app.health

import coach.zing.fitness.healthconnect.data.db.ExerciseSegmentDbo
import coach.zing.fitness.healthconnect.data.db.HeartRateRecordDbo
import java.time.Duration

data class HealthActivityDbo(

    val id: String,

    val title: String,

    val notes: String,

    val packageName: String?,

    val startTimestamp: Long,

    val finishTimestamp: Long,

    val totalActiveTime: Duration?,

    val totalSteps: Long?,

    val totalDistance: Double?,

    val totalEnergyBurned: Double?,

    val minHeartRate: Long?,

    val maxHeartRate: Long?,

    val avgHeartRate: Long?,

    val heartRateRecords: List<HeartRateRecordDbo>,

    val segments: List<ExerciseSegmentDbo>,

    val minSpeed: Double?,

    val maxSpeed: Double?,

    val avgSpeed: Double?,

    val met: Float?,

    val metMinutes: Float?,

    val exerciseType: Int
) {

    companion object
}
