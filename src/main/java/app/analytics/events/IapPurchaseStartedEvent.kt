package app.analytics.events

import app.analytics.core.AnalyticsEvent
import app.analytics.core.EventPayload
import app.analytics.model.Placement
import app.workout.proto.Event
import app.workout.proto.IapPurchaseStarted
import com.google.protobuf.ByteString

/**
 * All four fields are optional. A null field is left unset in the proto body, and its key is left
 * out of the properties map.
 */
class IapPurchaseStartedEvent(
    val paywallId: String? = null,
    val placement: Placement? = null,
    val productId: String? = null,
    val offerId: String? = null,
) : AnalyticsEvent {

    // This event sends no header.
    private fun emptyHeader(): ByteString = ByteString.EMPTY

    override fun toPayload(): EventPayload {
        val builder = IapPurchaseStarted.newBuilder()
        this.paywallId?.let { builder.setPaywallId(it) }
        // The body carries the placement's id, while getProperties reports its name.
        this.placement?.let { builder.setPlacement(it.id) }
        this.productId?.let { builder.setProductId(it) }
        this.offerId?.let { builder.setOfferId(it) }

        val envelope = Event.newBuilder()
        envelope.setIapPurchaseStarted(builder.build())
        return object : EventPayload {
            // The body bytes are encoded once, when toPayload is called, so repeated getBody calls
            // return the same bytes.
            private val bodyBytes: ByteString = envelope.build().toByteString()
            private val headerBytes: ByteString = emptyHeader()

            override fun getBody(): ByteString = bodyBytes

            override fun getHeader(): ByteString = headerBytes
        }
    }

    override fun getTags(): List<String> = emptyList()

    override fun name(): String = "IapPurchaseStarted"

    override fun getProperties(): Map<String, Any?> = listOfNotNull<Pair<String, Any>>(
        this.paywallId?.let { "paywall_id" to it },
        this.placement?.let { "placement" to it.name },
        this.productId?.let { "product_id" to it },
        this.offerId?.let { "offer_id" to it }
    ).toMap()
}
