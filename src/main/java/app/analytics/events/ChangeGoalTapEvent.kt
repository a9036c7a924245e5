/*
 * Wraps an optional Destination into an analytics event. payload() nests a Source message under
 * the Event's change-goal-tap field and returns it with an empty header. properties() maps the
 * same Destination to a map with one key, or to an empty map. The Event is built once per
 * payload() call, and the returned payload reserializes it on each read.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import com.google.protobuf.ByteString
import app.analytics.model.Destination
import app.workout.proto.Event
import app.workout.proto.Source

class ChangeGoalTapEvent(
    private val source: Destination?,
) : AnalyticsEvent {

    // The header is always empty
    private fun headerBytes(): ByteString {
        return ByteString.EMPTY
    }

    override fun payload(): EventPayload {
        val eventBuilder = Event.newBuilder()
        // The proto takes the code of source, while properties() takes its name. Both are omitted
        // when source is null.
        eventBuilder.setChangeGoalTap(
            Source.newBuilder()
                .apply { this@ChangeGoalTapEvent.source?.let { setSource(it.code) } }
                .build()
        )

        val builtEvent = eventBuilder.build()
        return object : EventPayload {
            override val payload: ByteString get() = builtEvent.toByteString()
            override val header: ByteString get() = headerBytes()
        }
    }

    override fun name(): String = "ChangeGoalTap"

    override fun destinations(): List<String> = emptyList()

    override fun properties(): Map<String, Any> {
        // Null values are filtered out before the !! cast, so the map can be typed as non-null.
        // For example, source = null gives {}.
        return mapOf(
            "source" to source?.name
        ).filterValues { it != null }.mapValues { it.value!! }
    }
}
