/*
 * Signals that a web login request has started. The event carries no properties, and its protobuf
 * payload is an Event whose webLoginRequestStarted field holds an empty EmptyMessage4, so the
 * presence of that field is the whole message.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.chart2.DisplayMode
import app.workout.proto.EmptyMessage4
import app.workout.proto.Event
import com.google.protobuf.ByteString

class WebLoginRequestStartedEvent : AnalyticsEvent {

    override fun payload(): EventPayload
        = buildPayload()

    /**
     * Unlike the events here that return an empty list, this names two destinations, taking the
     * label of each DisplayMode entry.
     */
    override fun destinations(): List<String>
        = listOf(
            DisplayMode.AMPLITUDE,
            DisplayMode.PALTA,
        ).map { it.label }

    override fun name(): String {
        return "WebLoginRequestStarted"
    }

    override fun properties(): Map<String, Any?>
        = emptyMap()

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    private fun buildPayload(): EventPayload {
        val emptyMessageEvent = EmptyMessage4.newBuilder()
        val schemaBuilder = Event.newBuilder()
        schemaBuilder.webLoginRequestStarted = emptyMessageEvent.build() as EmptyMessage4
        return WebLoginRequestStartedPayload(schemaBuilder, this)
    }

    class WebLoginRequestStartedPayload(schema: Event.Builder, event: WebLoginRequestStartedEvent) :
        EventPayload {
        override val header = event.emptyHeader()
        override val payload = (schema.build() as Event).toByteString()
    }
}
