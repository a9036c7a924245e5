/*
 * Moshi-serialized heart-rate sample: a timestamp and a bpm value, both Long.
 */
package coach.zing.fitness.healthconnect.data.db

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeartRateRecordDbo(
    @Json(name = "timestamp") val timestamp: Long,
    @Json(name = "bpm") val bpm: Long,
)
