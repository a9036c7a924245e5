/*
 * Holds a reference table of five bands keyed VERY_LOW, LOW, HEALTHY, HIGH and VERY_HIGH, each a
 * QuadeVioHealthyDto of bounds; all five are required.
 */
package coach.zing.fitness.data.body.scan.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuadeVioFmiReferenceRangeBoundsDto(
    @Json(name = "VERY_LOW")
    val veryLow: QuadeVioHealthyDto,
    @Json(name = "LOW")
    val low: QuadeVioHealthyDto,
    @Json(name = "HEALTHY")
    val healthy: QuadeVioHealthyDto,
    @Json(name = "HIGH")
    val high: QuadeVioHealthyDto,
    @Json(name = "VERY_HIGH")
    val veryHigh: QuadeVioHealthyDto,
)
