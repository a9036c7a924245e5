/*
 * Describes one paid feature and decides whether the user is entitled to it. Non-subscriptions
 * always count as entitled. Subscriptions need either the main or the trial payment window to
 * contain the current time.
 */
package coach.zing.fitness.billing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class ZingPaidFeature(
    @Json(name = "name") val name: String,
    val productId: String,
    @Json(name = "is_web_feature") val isWebFeature: Boolean,
    @Json(name = "main_payment_details") val mainPaymentDetails: PaymentDetails?,
    @Json(name = "trial_payment_details") val trialPaymentDetails: PaymentDetails?,
    @Json(name = "is_cancelled") val isCancelled: Boolean,
    @Json(name = "is_subscription") val isSubscription: Boolean,
    @Json(name = "offer_id") val offerId: String?,
) {
    private fun isCurrentlyActive(details: PaymentDetails?): Boolean {
        val now = LocalDateTime.now()
        return details != null && details.run {
            // Without a start date only the expiry date is checked.
            startDateTime?.let {
                // Both bounds are strict: with start 10:00 and expiry 11:00, 10:30 passes but
                // exactly 10:00 does not.
                now.isAfter(it) && now.isBefore(expireDateTime)
            }
                    ?: return expireDateTime.isAfter(LocalDateTime.now())
        }
    }

    val isEntitled
        get() = !isSubscription
                || isCurrentlyActive(mainPaymentDetails)
                || isCurrentlyActive(trialPaymentDetails)
}
