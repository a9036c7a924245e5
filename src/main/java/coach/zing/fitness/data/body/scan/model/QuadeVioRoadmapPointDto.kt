/*
 * Holds one roadmap point with four non-null fields and no defaults, bound to JSON names through
 * @Json.
 */
package coach.zing.fitness.data.body.scan.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuadeVioRoadmapPointDto(
    @param:Json(name = "days")
val days: Int,
    @param:Json(name = "y")
val y: Double,
    @param:Json(name = "weight")
val weight: Double,
    @param:Json(name = "type")
val type: String,
)
