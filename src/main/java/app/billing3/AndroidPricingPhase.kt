/*
 * Maps one RevenueCat pricing phase to a SubscriptionOffer that exposes its converted price and
 * its billing period as an ISO 8601 string such as P1M.
 */
package app.billing3

import app.billing2.Price2
import app.billing2.SubscriptionOffer
import com.revenuecat.purchases.models.PricingPhase

data class AndroidPricingPhase(
    private val billingCycleCount: Int,
    private val period: String,
    private val price: Price2
) : SubscriptionOffer {
    override fun getPrice() = price

    override fun getPeriod() = period

    /**
     * A null billing cycle count is stored as 0.
     */
    constructor(phase: PricingPhase) : this(
        phase.billingCycleCount ?: 0,
        phase.billingPeriod.iso8601,
        AndroidPrice(phase.price)
    )
}
