/*
 * Holds one recorded activity: its source identifiers, time span, exercise type, text fields,
 * totals, optional measurements, and its nested segments and heart-rate samples. Moshi maps it to
 * snake_case JSON keys.
 */
package coach.zing.fitness.healthconnect.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * Only energy, average speed, distance and speed may hold null; the nested lists reuse the
 * ExerciseSegmentDto and ExerciseHeartRateDto adapters for each element.
 */
@JsonClass(generateAdapter = true)
data class HealthActivityDto(
    @Json(name = "external_id")
    val externalId: String,

    @Json(name = "data_origin_package_name")
    val packageName: String,

    @Json(name = "start")
    val startTime: LocalDateTime,

    @Json(name = "end")
    val endTime: LocalDateTime,

    @Json(name = "exercise_type")
    val exerciseType: Int,

    @Json(name = "title")
    val title: String,

    @Json(name = "notes")
    val notes: String,

    @Json(name = "total_active_time")
    val totalActiveTime: Int,

    @Json(name = "total_energy_burned_kcal")
    val totalEnergyBurnedKcal: Int?,

    @Json(name = "avg_speed")
    val avgSpeedKm: Double?,

    @Json(name = "distance")
    val distanceKm: Double?,

    @Json(name = "speed")
    val speedKmh: Double?,

    @Json(name = "segments")
    val segments: List<ExerciseSegmentDto>,

    @Json(name = "heart_rate_series")
    val heartRateSeries: List<ExerciseHeartRateDto>
)
