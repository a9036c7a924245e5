/*
 * Holds four QuadeVioHealthyDto ranges keyed LOW, AVERAGE, FITNESS and ATHLETIC; none is nullable
 * or defaulted, so every key is required.
 */
package coach.zing.fitness.data.body.scan.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuadeVioLmiReferenceRangeBoundsDto(
    @Json(name = "LOW")
    val low: QuadeVioHealthyDto,
    @Json(name = "AVERAGE")
    val average: QuadeVioHealthyDto,
    @Json(name = "FITNESS")
    val fitness: QuadeVioHealthyDto,
    @Json(name = "ATHLETIC")
    val athletic: QuadeVioHealthyDto,
)
