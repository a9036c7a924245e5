/*
 * Display-ready values for the manage-subscription screen, with prices, periods and dates already
 * turned into text by ManageSubscriptionStateMapper.
 */
package app.subscription.manage

data class ManageSubscriptionState(
    val isNative: Boolean,
    val isTrial: Boolean,
    val isCancelled: Boolean,
    val subscriptionName: String,
    val email: String?,
    val currentPriceAndPeriod: String?,
    val expireDate: String,
    val nextPriceAndPeriod: String?,
    val nextPaymentStartDate: String?,
)
