/*
 * Holds three required text fields of a summary, bound to snake_case JSON names through @Json on
 * the constructor parameters.
 */
package coach.zing.fitness.data.body.scan.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuadeVioSummaryDto(
    @param:Json(name = "bottom_line")
val bottomLine: String,
    @param:Json(name = "things_to_do")
val thingsToDo: String,
    @param:Json(name = "things_to_avoid")
val thingsToAvoid: String,
)
