/*
 * Holds the status string returned by the cancel-subscription request.
 */
package coach.zing.fitness.billing.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnsubscribeStatusDto(
    @Json(name = "status") val status: String,
)
