/*
 * Builds an analytics event that carries no data of its own. payload() wraps an empty
 * EmptyPayload2 in the Event's event7 field and serializes it once. properties() and
 * destinations() stay empty.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.workout.proto.EmptyPayload2
import app.workout.proto.Event
import com.google.protobuf.ByteString

class CaltaTixReturnTapEvent : AnalyticsEvent {
    override fun name() = "CaltaTixReturnTap"

    override fun payload(): EventPayload {
        val event7Builder = EmptyPayload2.newBuilder()
        val eventBuilder = Event.newBuilder().apply {
            // Setting event7 to an empty message still marks that field as present. The serialized
            // Event therefore differs from an Event with nothing set.
            event7 = event7Builder.build()
        }

        return CaltaTixReturnTapPayload(eventBuilder, this)
    }

    override fun destinations() = listOf<Nothing>()

    override fun properties() = mapOf<String, Any>()

    private class CaltaTixReturnTapPayload(
        builder: Event.Builder,
        event: CaltaTixReturnTapEvent,
    ) : EventPayload {
        override val payload: ByteString = builder.build().toByteString()
        override val header: ByteString = headerOf(event)
    }

    companion object {
        private fun headerOf(event: CaltaTixReturnTapEvent): ByteString {
            return ByteString.EMPTY
        }
    }
}
