/*
 * Builds the restore-completed analytics event by reusing the PaywallPlacement message. Non-null
 * fields go into that body, which is wrapped in an Event envelope, and into a name-keyed
 * properties map. Null fields are skipped in both, destinations is empty, and there is no header.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.analytics.model.Placement
import app.workout.proto.Event
import app.workout.proto.PaywallPlacement
import com.google.protobuf.ByteString

class IapRestoreCompletedEvent(
    val paywallId: String?,
    val placement: Placement?,
    val restored: Boolean?
) : AnalyticsEvent {

    // This event sends no header.
    private fun emptyHeader(): ByteString = ByteString.EMPTY

    override fun payload(): EventPayload {
        val builder = PaywallPlacement.newBuilder()
        this.paywallId?.let { builder.setPaywallId(it) }
        this.placement?.let { builder.setPlacement(it.code) }
        // A false value is still passed on here and kept in properties(), since only null is
        // skipped.
        this.restored?.let { builder.setRestored(it) }

        val envelope = Event.newBuilder()
        // This envelope field, not the reused message type, marks the body as a restore
        // completion.
        envelope.setEvent129(builder.build())
        return object : EventPayload {
            private val bodyBytes: ByteString = envelope.build().toByteString()
            private val headerBytes: ByteString = emptyHeader()

            override val payload: ByteString get() = bodyBytes

            override val header: ByteString get() = headerBytes
        }
    }

    override fun destinations(): List<String> = emptyList()

    override fun name(): String = "IapRestoreCompleted"

    /**
     * Placement is reported by name here, while the body holds its code.
     */
    override fun properties(): Map<String, Any?> = listOfNotNull<Pair<String, Any>>(
        this.paywallId?.let { "paywall_id" to it },
        this.placement?.let { "placement" to it.name },
        this.restored?.let { "restored" to it }
    ).toMap()
}
