/*
 * Builds the restore-failed analytics event. Non-null paywall id, placement and error message fill
 * a PaywallResult body wrapped in an Event envelope, and properties() gives the same fields as a
 * map keyed by name. Null fields are skipped, there are no destinations, and the header is empty.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.analytics.model.Placement
import app.workout.proto.Event
import app.workout.proto.PaywallResult
import com.google.protobuf.ByteString

class IapRestoreFailedEvent(
    val paywallId: String?,
    val placement: Placement?,
    val errorMessage: String?
) : AnalyticsEvent {

    // This event sends no header.
    private fun emptyHeader(): ByteString = ByteString.EMPTY

    override fun payload(): EventPayload {
        // The body reuses the PaywallResult message. Only the envelope field set below
        // marks this as a restore failure.
        val builder = PaywallResult.newBuilder()
        this.paywallId?.let { builder.setPaywallId(it) }
        this.placement?.let { builder.setPlacement(it.code) }
        // The message text goes into both forms as given. An empty string is still included,
        // because only null is skipped.
        this.errorMessage?.let { builder.setErrorMessage(it) }

        val envelope = Event.newBuilder()
        envelope.setEvent130(builder.build())
        return object : EventPayload {
            private val bodyBytes: ByteString = envelope.build().toByteString()
            private val headerBytes: ByteString = emptyHeader()

            override val payload: ByteString get() = bodyBytes

            override val header: ByteString get() = headerBytes
        }
    }

    override fun destinations(): List<String> = emptyList()

    override fun name(): String = "IapRestoreFailed"

    /**
     * With all three fields null, this returns an empty map, while payload() still gives an
     * envelope holding an empty body.
     */
    override fun properties(): Map<String, Any?> = listOfNotNull<Pair<String, Any>>(
        this.paywallId?.let { "paywall_id" to it },
        this.placement?.let { "placement" to it.name },
        this.errorMessage?.let { "error_message" to it }
    ).toMap()
}
