/*
 * Builds the purchase-started analytics event: payload() fills an IapPurchaseStarted message from
 * the non-null fields and wraps it in an Event envelope, and properties() gives the same fields as
 * a name-keyed map. Both forms skip null fields. No destinations are listed, and the header is
 * empty.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.analytics.model.Placement
import app.workout.proto.Event
import app.workout.proto.IapPurchaseStarted
import com.google.protobuf.ByteString

/**
 * Every parameter defaults to null, so IapPurchaseStartedEvent() is valid; it gives a body with no
 * fields set and an empty properties map.
 */
class IapPurchaseStartedEvent(
    val paywallId: String? = null,
    val placement: Placement? = null,
    val productId: String? = null,
    val offerId: String? = null,
) : AnalyticsEvent {

    // This event sends no header.
    private fun emptyHeader(): ByteString = ByteString.EMPTY

    override fun payload(): EventPayload {
        val builder = IapPurchaseStarted.newBuilder()
        this.paywallId?.let { builder.setPaywallId(it) }
        // The body carries the placement's code, while properties() reports its name.
        this.placement?.let { builder.setPlacement(it.code) }
        this.productId?.let { builder.setProductId(it) }
        this.offerId?.let { builder.setOfferId(it) }

        val envelope = Event.newBuilder()
        // Setting this envelope field is what tells this event apart from the others built on
        // Event.
        envelope.setEvent45(builder.build())
        return object : EventPayload {
            // The body bytes are encoded once, when payload() is called, so repeated payload reads
            // return the same bytes.
            private val bodyBytes: ByteString = envelope.build().toByteString()
            private val headerBytes: ByteString = emptyHeader()

            override val payload: ByteString get() = bodyBytes

            override val header: ByteString get() = headerBytes
        }
    }

    override fun destinations(): List<String> = emptyList()

    override fun name(): String = "IapPurchaseStarted"

    /**
     * Strings go into the map unchanged. An empty string is kept, because only null is dropped.
     */
    override fun properties(): Map<String, Any?> = listOfNotNull<Pair<String, Any>>(
        this.paywallId?.let { "paywall_id" to it },
        this.placement?.let { "placement" to it.name },
        this.productId?.let { "product_id" to it },
        this.offerId?.let { "offer_id" to it }
    ).toMap()
}
