/*
 * Describes one exercise segment, with start and end times, an integer segment type and a
 * repetition count, mapped to snake_case JSON keys.
 */
package coach.zing.fitness.healthconnect.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class ExerciseSegmentDto(
    @Json(name = "start")
    val startTime: LocalDateTime,

    @Json(name = "end")
    val endTime: LocalDateTime,

    @Json(name = "segment_type")
    val segmentType: Int,

    @Json(name = "repetitions")
    val repetitions: Int
)
