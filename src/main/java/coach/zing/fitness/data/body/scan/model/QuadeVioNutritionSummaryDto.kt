/*
 * Holds advice lists under things_to_do and things_to_avoid; an absent key becomes an empty list.
 */
package coach.zing.fitness.data.body.scan.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuadeVioNutritionSummaryDto(
    @Json(name = "things_to_do")
    val thingsToDo: List<String> = emptyList(),
    @Json(name = "things_to_avoid")
    val thingsToAvoid: List<String> = emptyList(),
)
