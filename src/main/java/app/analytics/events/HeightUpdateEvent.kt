/*
 * Turns a height update with an optional source and height range into an analytics event, reported
 * both as a property map and as a serialized protobuf Event. Each payload() call builds a new
 * HeightUpdate message that holds only the non-null codes. HeightUpdateEventPayload then
 * serializes it and reads the header through the companion.
 */
package app.analytics.events

import app.analytics.model.Destination
import app.analytics.model.HeightRange
import app.workout.proto.Event
import app.workout.proto.HeightUpdate
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

class HeightUpdateEvent(
    private val source: Destination?,
    private val heightRange: HeightRange?
) : AnalyticsEvent {
    override fun name(): String = "HeightUpdate"
    override fun payload(): EventPayload = buildPayload()
    override fun destinations() = emptyList<String>()

    /**
     * Null values are dropped rather than mapped, so with only heightRange set the map has one
     * entry; enums appear here by name but in the message by code.
     */
    override fun properties(): Map<String, Any> = listOfNotNull(
        source?.let { "source" to it.name },
        heightRange?.let { "height_range" to it.name }
    ).toMap()

    private fun buildPayload(): EventPayload {
        val heightUpdateEventBuilder = HeightUpdate.newBuilder()
        if (source != null) {
            heightUpdateEventBuilder.setSource(source.code)
        }
        if (heightRange != null) {
            heightUpdateEventBuilder.setHeightRange(heightRange.code)
        }
        val event = Event.newBuilder()
            .setHeightUpdate(heightUpdateEventBuilder.build())
        return HeightUpdateEventPayload(event, this)
    }

    companion object {
        internal fun headerOf(event: HeightUpdateEvent): ByteString {
            val header = event.header()
            return header
        }
    }

    private fun header(): ByteString = ByteString.EMPTY
}
