package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.analytics.model.Placement
import app.workout.proto.Event
import app.workout.proto.PaywallView
import com.google.protobuf.ByteString

/**
 * With both fields null, the envelope still holds a restore-started message with no fields set,
 * and properties() returns an empty map.
 */
class IapRestoreStartedEvent(
    val paywallId: String?,
    val placement: Placement?
) : AnalyticsEvent {

    // This event sends no header.
    private fun emptyHeader(): ByteString = ByteString.EMPTY

    override fun payload(): EventPayload {
        // The body reuses the PaywallView message. The envelope field set below
        // is what marks this event.
        val builder = PaywallView.newBuilder()
        this.paywallId?.let { builder.setPaywallId(it) }
        this.placement?.let { builder.setPlacement(it.code) }

        val envelope = Event.newBuilder()
        envelope.setEvent128(builder.build())
        return object : EventPayload {
            private val bodyBytes: ByteString = envelope.build().toByteString()
            private val headerBytes: ByteString = emptyHeader()

            override val payload: ByteString get() = bodyBytes

            override val header: ByteString get() = headerBytes
        }
    }

    override fun destinations(): List<String> = emptyList()

    override fun name(): String = "IapRestoreStarted"

    override fun properties(): Map<String, Any?> = listOfNotNull<Pair<String, Any>>(
        this.paywallId?.let { "paywall_id" to it },
        this.placement?.let { "placement" to it.name }
    ).toMap()
}
