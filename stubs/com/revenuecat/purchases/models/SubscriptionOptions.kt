// Stand-in for RevenueCat's subscription option models (com.revenuecat.purchases.models): the base
// plan and offers of a subscription product, their pricing phases and billing periods.
package com.revenuecat.purchases.models

class SubscriptionOptions(private val options: List<SubscriptionOption>) : List<SubscriptionOption> by options {
    /** The option with a single phase: the plan without an offer. */
    val basePlan: SubscriptionOption?
        get() = options.firstOrNull { it.pricingPhases.size == 1 }
}

data class SubscriptionOption(
    val id: String,
    val productId: String,
    val pricingPhases: List<PricingPhase>,
    val tags: List<String>,
)

data class PricingPhase(val billingPeriod: Period, val billingCycleCount: Int?, val price: Price)

data class Period(val iso8601: String)
