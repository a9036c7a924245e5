/*
 * Describes an age tap for analytics in two forms: properties() gives a map holding only the
 * source's name, and payload() builds a protobuf Event whose ageTap field is a SourceEvent
 * carrying the source's code. Each payload() call builds a new Event and passes it to
 * AgeTapPayload, which serializes it once, when constructed, beside an empty header.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.analytics.model.Destination
import app.workout.proto.Event
import app.workout.proto.SourceEvent
import com.google.protobuf.ByteString

class AgeTapEvent(
    private val source: Destination?,
) : AnalyticsEvent {

    override fun payload(): EventPayload
        = buildPayload()

    override fun destinations(): List<String>
        = listOf()

    override fun name(): String {
        return "AgeTap"
    }

    // Properties without a value are left out.
    override fun properties(): Map<String, Any?>
        = listOf(
            "source" to source?.name,
        ).mapNotNull { pair -> pair.second?.let { pair.first to it } }.toMap()

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    private fun buildPayload(): EventPayload {
        val AgeTapBuilder = app.workout.proto.SourceEvent.newBuilder()
        // When source is null the field stays unset, so the serialized SourceEvent carries no
        // source at all.
        source?.let { AgeTapBuilder.setSource(it.code) }
        val schemaBuilder = Event.newBuilder()
        schemaBuilder.ageTap = AgeTapBuilder.build() as SourceEvent
        return AgeTapPayload(schemaBuilder, this)
    }

    class AgeTapPayload(schema: Event.Builder, event: AgeTapEvent) :
        EventPayload {
        override val header = event.emptyHeader()
        override val payload = (schema.build() as Event).toByteString()
    }
}
