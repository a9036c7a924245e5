/*
 * Moshi-serialized exercise segment with snake_case JSON keys. repetitions falls back to 0 when
 * the key is absent.
 */
package coach.zing.fitness.healthconnect.data.db

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExerciseSegmentDbo(
    @Json(name = "start_time") val startTime: Long,
    @Json(name = "end_time") val endTime: Long,
    @Json(name = "segment_type") val segmentType: Int,
    @Json(name = "repetitions") val repetitions: Int = 0,
)
