/*
 * Holds a price amount as text together with its currency code; both are required.
 */
package coach.zing.fitness.billing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Price(
    @Json(name = "amount") val amount: String,
    @Json(name = "currency_code") val currencyCode: String,
)
