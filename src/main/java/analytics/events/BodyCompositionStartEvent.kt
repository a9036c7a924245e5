/*
 * Turns an optional source into an analytics event: payload() encodes it as a SourceRequest
 * wrapped in the outer Event message, while properties() exposes the same source by name as a
 * key-value map. When source is null, the request is built with no source set and the map is
 * empty.
 */
package analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.analytics.model.Destination
import app.workout.proto.Event
import app.workout.proto.SourceRequest
import com.google.protobuf.ByteString

class BodyCompositionStartEvent(
    private val source: Destination?,
) : AnalyticsEvent {
    private fun build(): EventPayload {
        val event = SourceRequest.newBuilder()
        // Puts the source's code into the message, while properties() reports its name instead.
        source?.let { event.setSource(it.code) }

        val outer = Event.newBuilder().setEvent71(event.build())
        return object : EventPayload {
            // The bytes are encoded once, when the payload object is created, and every later
            // payload read returns that same ByteString.
            private val data = outer.build().toByteString()
            override val header = this@BodyCompositionStartEvent.header()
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

    override fun properties(): Map<String, Any> = listOfNotNull(
        listOf(source).firstNotNullOfOrNull { p -> p?.name?.let { v -> "source" to v } },
    ).toMap()

    override fun name(): String = "BodyCompositionStart"
}
