/*
 * Serializable discount identifier and amount, with the amount kept as a string.
 */
package app.billing2

import kotlinx.serialization.Serializable

@Serializable
internal data class SubscriptionNextDiscount(
    val id: String,
    val amount: String,
)
