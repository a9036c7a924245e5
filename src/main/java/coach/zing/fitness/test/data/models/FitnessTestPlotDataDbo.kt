/*
 * Holds one plot point, a time and a value, both read from same-named JSON keys.
 */
package coach.zing.fitness.test.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FitnessTestPlotDataDbo(
    @Json(name = "time")
    val time: Double,

    @Json(name = "value")
    val value: Double,
)
