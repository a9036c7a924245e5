/*
 * One paywall card's display data: price, period and billing texts as strings, plus best-value and
 * selection flags.
 */
package paywall

data class PayWallCardUiState(
    val id: String,
    val caption: String,
    val period: String,
    val price: String,
    val isBestValue: Boolean,
    val isSelected: Boolean,
    val billingCycle: String,
    val discountPerDay: String,
    val pricePerDay: String
)
