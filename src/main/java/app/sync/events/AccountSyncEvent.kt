/*
 * Turns an optional sync success flag into an analytics event. payload sets the flag on a
 * SuccessMessage, places it in the Event envelope's event104 field, and encodes it once into a
 * Serialized holder with an empty header. properties exposes the same flag as a map. When the flag
 * is null, the proto field is left unset and the map is empty.
 */
package app.sync.events

import app.workout.proto.Event
import app.workout.proto.SuccessMessage
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

class AccountSyncEvent(private val success: Boolean?) : AnalyticsEvent {
    override fun name(): String = "AccountSync"

    override fun payload(): EventPayload {
        val payload =
            SuccessMessage
                .newBuilder()
                .also { pb -> success?.let { pb.setSuccess(it) } }

        val envelope =
            Event
                .newBuilder()
                .setEvent104(payload.build())

        return Serialized(envelope, this)
    }

    override fun destinations(): List<String> = emptyList()

    /**
     * Pairs whose value is null are dropped, so a null success gives an empty map rather than an
     * entry holding null.
     */
    override fun properties(): Map<String, Any> =
        listOf("success" to success).mapNotNull { (k, v) ->
            v?.let { k to it }
        }.toMap()

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    private class Serialized(
        envelope: Event.Builder,
        event: AccountSyncEvent,
    ) : EventPayload {
        /**
         * Encoded once at construction; payload returns the same bytes on every call.
         */
        override val payload: ByteString = envelope.build().toByteString()

        override val header: ByteString = event.emptyHeader()
    }
}
