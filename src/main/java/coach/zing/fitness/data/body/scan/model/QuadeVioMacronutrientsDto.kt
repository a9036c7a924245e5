/*
 * Holds whole-number carbohydrate, protein and fat amounts; none has a default, so each key must
 * be present.
 */
package coach.zing.fitness.data.body.scan.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuadeVioMacronutrientsDto(
    @Json(name = "carbohydrates")
    val carbohydrates: Int,
    @Json(name = "proteins")
    val proteins: Int,
    @Json(name = "fats")
    val fats: Int,
)
