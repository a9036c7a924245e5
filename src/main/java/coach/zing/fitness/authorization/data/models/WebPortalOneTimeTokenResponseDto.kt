/*
 * Holds the web-portal token response: status and message may be absent or null, while
 * redirect_url and onetime_token must be non-null strings.
 */
package coach.zing.fitness.authorization.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class WebPortalOneTimeTokenResponseDto(
    @Json(name = "status") val status: String?,
    @Json(name = "message") val message: String?,
    @Json(name = "redirect_url") val redirectUrl: String,
    @Json(name = "onetime_token") val oneTimeToken: String,
)
