/*
 * Marks a submitted contact form that carries no data of its own: the payload is an empty
 * ContactFormSubmitted message wrapped in the outer Event, the header is an empty ByteString, and
 * both destinations() and properties() return empty collections.
 */
package analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.workout.proto.ContactFormSubmitted
import app.workout.proto.Event
import com.google.protobuf.ByteString

class ContactFormSubmittedEvent() : AnalyticsEvent {
    private fun build(): EventPayload {
        // No setters are called because the event takes no arguments; the field set on the outer
        // Event is what distinguishes it.
        val event = ContactFormSubmitted.newBuilder()

        val outer = Event.newBuilder().setEvent109(event.build())
        return object : EventPayload {
            private val data = outer.build().toByteString()
            override val header = this@ContactFormSubmittedEvent.header()
            override val payload: ByteString get() = data
        }
    }

    private fun header(): ByteString {
        val header = ByteString.EMPTY
        return header
    }

    override fun payload(): EventPayload = build()

    override fun destinations(): List<String> {
        return emptyList()
    }

    override fun properties(): Map<String, Any> = emptyMap()

    override fun name(): String = "ContactFormSubmitted"
}
