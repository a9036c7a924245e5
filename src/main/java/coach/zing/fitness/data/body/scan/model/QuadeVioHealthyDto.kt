/*
 * Holds one band's lower and upper bound; either may be null, and both default to null.
 */
package coach.zing.fitness.data.body.scan.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuadeVioHealthyDto(
    @Json(name = "lower_bound")
    val lowerBound: Double? = null,
    @Json(name = "upper_bound")
    val upperBound: Double? = null,
)
