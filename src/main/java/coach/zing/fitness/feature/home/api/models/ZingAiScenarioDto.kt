/*
 * Request body carrying one required string under the key "scenario".
 */
package coach.zing.fitness.feature.home.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZingAiScenarioDto(
    @Json(name = "scenario")
    val scenario: String,
)
