/*
 * Turns a tap on the gender field into an analytics event. properties() gives a name-keyed
 * attribute map, while payload() builds a SourceRef inside a new Event message and wraps it in a
 * GenderTapPayload with an empty header. Nothing is cached, so each payload() call runs
 * createEvent() again and returns a new payload object.
 */
package app.analytics.events

import app.analytics.model.Destination
import app.workout.proto.Event
import app.workout.proto.SourceRef
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

/**
 * Analytics event sent when the gender field is tapped.
 * Null fields are left out of both the attributes and the protobuf message.
 */
class GenderTapEvent(
    private val source: Destination?
) : AnalyticsEvent {

    override fun name(): String = "GenderTap"

    override fun payload(): EventPayload = createEvent()

    override fun destinations(): List<String> = emptyList()

    override fun properties(): Map<String, Any> {
        val attributes = listOf(
            "source" to source?.name
        )

        // A pair is kept only when its value is set, so a null source gives an empty map.
        return attributes
            .mapNotNull { (key, value) -> value?.let { key to it } }
            .toMap()
    }

    private fun createEvent(): EventPayload {
        val message = SourceRef.newBuilder()
        // The message gets the source's code, while properties() uses its name.
        source?.let { message.setSource(it.code) }

        val payloadBuilder = Event.newBuilder()
        payloadBuilder.setGenderTap(message.build())

        return GenderTapPayload(
            builder = payloadBuilder,
            event = this
        )
    }

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    companion object {
        /**
         * Lets the payload class reach the private emptyHeader(); the result is always
         * ByteString.EMPTY, whatever the event holds.
         */
        fun headerOf(event: GenderTapEvent): ByteString = event.emptyHeader()
    }
}
