/*
 * Moshi model holding a single username, read from the JSON key username.
 */
package coach.zing.fitness.test.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FitnessChallengeInfoDto(
    @Json(name = "username") val username: String
)
