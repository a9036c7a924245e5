/*
 * Reports a completed purchase as an analytics event built from up to five optional values:
 * paywall id, placement, product id, order id and offer id. properties() and buildPayload both
 * skip nulls, so the map and the PaywallEvent message hold only the values given. Placement
 * appears by name in the map and by code in the message. IapPurchaseCompletedEventPayload then
 * serializes the Event and attaches the header.
 */
package app.analytics.events

import app.analytics.model.Placement
import app.workout.proto.Event
import app.workout.proto.PaywallEvent
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

/**
 * Every parameter defaults to null, so a call naming only productId and orderId yields a map of
 * two entries, product_id and order_id.
 */
class IapPurchaseCompletedEvent(
    private val paywallId: String? = null,
    private val placement: Placement? = null,
    private val productId: String? = null,
    private val orderId: String? = null,
    private val offerId: String? = null
) : AnalyticsEvent {
    override fun name(): String = "IapPurchaseCompleted"
    override fun payload(): EventPayload = buildPayload()
    override fun destinations() = emptyList<String>()

    override fun properties(): Map<String, Any> = listOfNotNull(
        paywallId?.let { "paywall_id" to it },
        placement?.let { "placement" to it.name },
        productId?.let { "product_id" to it },
        orderId?.let { "order_id" to it },
        offerId?.let { "offer_id" to it }
    ).toMap()

    /**
     * The purchase is carried in a PaywallEvent message, set as field 46 of Event.
     */
    private fun buildPayload(): EventPayload {
        val paywallEventBuilder = PaywallEvent.newBuilder()
        if (paywallId != null) {
            paywallEventBuilder.setPaywallId(paywallId)
        }
        if (placement != null) {
            paywallEventBuilder.setPlacement(placement.code)
        }
        if (productId != null) {
            paywallEventBuilder.setProductId(productId)
        }
        if (orderId != null) {
            paywallEventBuilder.setOrderId(orderId)
        }
        if (offerId != null) {
            paywallEventBuilder.setOfferId(offerId)
        }
        val event = Event.newBuilder()
            .setEvent46(paywallEventBuilder.build())
        return IapPurchaseCompletedEventPayload(event, this)
    }

    companion object {
        internal fun headerOf(event: IapPurchaseCompletedEvent): ByteString {
            val header = event.header()
            return header
        }
    }

    /**
     * The header is the same empty ByteString for every instance, whatever values it holds.
     */
    private fun header(): ByteString = ByteString.EMPTY
}
