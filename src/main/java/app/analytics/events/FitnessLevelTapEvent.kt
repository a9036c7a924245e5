/*
 * Reports a tap on the fitness level, carrying only an optional source. payload() wraps a
 * SourceEvent2 in the fitnessLevelTap field of a protobuf Event and serializes it with an empty
 * header. properties() returns the source name, or an empty map when there is no source.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import com.google.protobuf.ByteString
import app.analytics.model.Destination
import app.workout.proto.Event
import app.workout.proto.SourceEvent2

class FitnessLevelTapEvent(
    private val source: Destination?
) : AnalyticsEvent {

        /**
         * The when has only an else branch, so the header is always empty.
         */
        private fun getHeader(): ByteString = when (this) {
            else -> ByteString.EMPTY
        }

    private fun buildProto(): EventPayload = Event.newBuilder().apply {
        fitnessLevelTap = SourceEvent2.newBuilder().apply {
            // A null source leaves the message with no fields set, but the fitnessLevelTap field
            // of the Event is still set.
            this@FitnessLevelTapEvent.source?.let { this.source = it.code }
        }.build()
    }.let { event ->
        FitnessLevelTapEventPayload(event, this)
    }

    override fun payload(): EventPayload = buildProto()

    override fun name(): String = "FitnessLevelTap"

    override fun destinations(): List<String> = emptyList()

    // Only parameters with a value are reported.
    override fun properties(): Map<String, Any?> = listOfNotNull(
        source?.let { "source" to it.name }
    ).toMap()


    /**
     * The Event bytes are fixed when this object is created.
     */
    class FitnessLevelTapEventPayload(event: Event.Builder, aevent: FitnessLevelTapEvent) : EventPayload {

        override val payload: ByteString = event.build().toByteString()

        override val header: ByteString = aevent.getHeader()
    }
}
