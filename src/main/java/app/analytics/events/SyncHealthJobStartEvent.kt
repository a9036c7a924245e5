/*
 * Builds the SyncHealthJobStart analytics event, which has no properties. payload() sets a freshly
 * built EmptyMessage as syncHealthJobStart on an Event, serializes it, and pairs it with an empty
 * header. destinations() holds only the label of DisplayMode.PALTA.
 */
package app.analytics.events

import app.chart2.DisplayMode
import app.workout.proto.EmptyMessage
import app.workout.proto.Event
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

class SyncHealthJobStartEvent : AnalyticsEvent {

    override fun name() = "SyncHealthJobStart"

    override fun properties() = emptyMap<String, String>()

    override fun destinations() =
        listOf(
            DisplayMode.PALTA,
        ).map { it.label }

    private fun buildPayload(): EventPayload {
        val messageProto = EmptyMessage.newBuilder()
        val eventProto = Event.newBuilder().apply { syncHealthJobStart = messageProto.build() }
        return SyncHealthJobStartPayload(eventProto, this)
    }

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    override fun payload(): EventPayload {
        return buildPayload()
    }

    class SyncHealthJobStartPayload internal constructor(
        builder: Event.Builder,
        event: SyncHealthJobStartEvent
    ): EventPayload {
        /**
         * Serialization happens once, in the constructor; each payload() call builds a new Event
         * and a new payload object.
         */
        override val payload: ByteString = builder.build().toByteString()
        override val header = event.emptyHeader()
    }
}
