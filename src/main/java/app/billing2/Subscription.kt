/*
 * Serializable subscription record embedding its price point, state, cancellation details, current
 * period and an optional successor, discount and pause.
 */
package app.billing2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Timestamps stay raw strings, and the serialized keys pricepoint and successorId map to
 * pricePoint and nextSubscriptionId.
 */
@Serializable
internal data class Subscription(
    val id: String,

    @SerialName("pricepoint")
    val pricePoint: PricePoint,

    /**
     * Successor subscription ID, if any.
     */
    @SerialName("successorId")
    val nextSubscriptionId: String?,

    val state: PurchaseState,

    val createdAt: String,
    val canceledAt: String?,

    val cancelType: String?,
    val cancelReason: String?,

    val currentPeriodStartAt: String,
    val currentPeriodEndAt: String?,

    val periodNumber: Int,

    val tags: List<String>,

    val orderId: String,

    val nextDiscount: SubscriptionNextDiscount?,

    val pausedUntil: String?,
)
