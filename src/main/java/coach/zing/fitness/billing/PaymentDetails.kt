/*
 * Holds the timing and price of one payment period as read from JSON; only the expiry time is
 * required, every other field may be null.
 */
package coach.zing.fitness.billing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime
import app.billing2.PeriodUnit

@JsonClass(generateAdapter = true)
data class PaymentDetails(
    @Json(name = "start_date_time") val startDateTime: LocalDateTime?,
    @Json(name = "expire_date_time") val expireDateTime: LocalDateTime,
    @Json(name = "period") val period: PeriodUnit?,
    @Json(name = "amount_of_periods") val amountOfPeriods: Int?,
    @Json(name = "price") val price: Price?,
)
