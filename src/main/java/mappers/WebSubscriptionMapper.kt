package mappers

import app.billing2.Feature
import app.billing2.PurchaseState
import app.billing2.Subscription
import coach.zing.fitness.billing.PaymentDetails
import coach.zing.fitness.billing.Price
import coach.zing.fitness.billing.ZingPaidFeature
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import result.ParseResult

/**
 * Turns the payments server's provisioned features and subscriptions into paid features, one per
 * provisioned feature, priced and dated from the subscription that provides it.
 */
class WebSubscriptionMapper {
    /**
     * A failed answer throws its error, so nothing is mapped from half an answer.
     */
    fun map(subscriptions: ParseResult, paidUserFeatures: ParseResult): List<ZingPaidFeature> {
        val subscriptionList = subscriptions.items<Subscription>()
        return paidUserFeatures.items<Feature>().mapNotNull { feature ->
            // A feature without a readable end date can't be told active, so it is left out.
            val expireDateTime = parseDateTime(feature.actualTill) ?: return@mapNotNull null
            val subscription = subscriptionList.firstOrNull { it.id == feature.lastSubscriptionId }
            val pricePoint = subscription?.pricePoint
            ZingPaidFeature(
                name = feature.feature,
                productId = pricePoint?.ident.orEmpty(),
                isWebFeature = true,
                mainPaymentDetails = PaymentDetails(
                    startDateTime = parseDateTime(feature.actualFrom),
                    expireDateTime = expireDateTime,
                    period = pricePoint?.nextPeriodType,
                    amountOfPeriods = pricePoint?.nextPeriodValue,
                    price = pricePoint?.nextTotalPrice?.let { Price(it, pricePoint.currencyCode) },
                ),
                trialPaymentDetails = null,
                isCancelled = subscription?.state == PurchaseState.CANCELED,
                isSubscription = subscription != null,
                offerId = null,
            )
        }
    }

    private inline fun <reified T> ParseResult.items(): List<T> = when (this) {
        is ParseResult.Success -> (data as List<*>).filterIsInstance<T>()
        is ParseResult.Failure -> throw error
    }

    /** ISO-8601 instants, e.g. 2024-05-01T10:00:00Z, in the device's time zone; null otherwise. */
    private fun parseDateTime(value: String): LocalDateTime? =
        runCatching { LocalDateTime.ofInstant(Instant.parse(value), ZoneId.systemDefault()) }.getOrNull()
}
