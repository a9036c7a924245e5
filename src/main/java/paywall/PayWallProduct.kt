/*
 * One purchasable subscription; only its billing cycle is typed, as a SubscriptionPeriod, and the
 * rest is text.
 */
package paywall

data class PayWallProduct(
    val id: String,
    val price: String,
    val currency: String,
    val isSelected: Boolean,
    val billingCycle: SubscriptionPeriod,
    val discountPerDay: String,
    val pricePerDay: String
)
