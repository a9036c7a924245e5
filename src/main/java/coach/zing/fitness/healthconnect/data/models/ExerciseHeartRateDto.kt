/*
 * Holds one heart-rate sample, a time and beats per minute, read from and written as JSON keys
 * "time" and "bpm".
 */
package coach.zing.fitness.healthconnect.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class ExerciseHeartRateDto(
    @Json(name = "time")
    val time: LocalDateTime,

    @Json(name = "bpm")
    val bpm: Int
)
