/*
 * Wraps a ProfileUpdateDto under a single, non-null "profile" JSON key.
 */
package coach.zing.fitness.authorization.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileUpdateRequestDto(
    @Json(name = "profile") val profile: ProfileUpdateDto,
)
