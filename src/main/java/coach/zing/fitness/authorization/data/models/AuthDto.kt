/*
 * Request body for auth: if no uuid is passed, each instance gets a new random UUID, and the
 * source defaults to "android".
 */
package coach.zing.fitness.authorization.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class AuthDto(
    @Json(name = "uuid")
    val uuid: String = UUID.randomUUID().toString(),
    @Json(name = "registration_source")
    val registrationSource: String = "android"
)
