/*
 * Response holding the auth token string, which is required and never null.
 */
package coach.zing.fitness.authorization.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthTokenDto(
    @Json(name = "auth_token")
    val authToken: String
)
