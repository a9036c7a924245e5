/*
 * Reports a tap on the height field with an optional source and a free-form height range string.
 * Both default to null, so the event can be created with no arguments. properties() exposes them
 * as an attribute map, and payload() builds a HeightRangeInfo message inside a new Event, which
 * HeightTapPayload wraps with an empty header.
 */
package app.analytics.events

import app.analytics.model.Destination
import app.workout.proto.Event
import app.workout.proto.HeightRangeInfo
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

/**
 * Analytics event sent when the height field is tapped.
 * Null fields are left out of both the attributes and the protobuf message.
 */
class HeightTapEvent(
    private val source: Destination? = null,
    private val heightRange: String? = null
) : AnalyticsEvent {

    override fun name(): String = "HeightTap"

    override fun payload(): EventPayload = createEvent()

    override fun destinations(): List<String> = emptyList()

    override fun properties(): Map<String, Any> {
        val attributes = listOf(
            "source" to source?.name,
            "height_range" to heightRange
        )

        return attributes
            .mapNotNull { (key, value) -> value?.let { key to it } }
            .toMap()
    }

    private fun createEvent(): EventPayload {
        val message = HeightRangeInfo.newBuilder()
        source?.let { message.setSource(it.code) }
        // The range string is passed through unchanged; only null is skipped, so an empty string
        // is still set.
        heightRange?.let { message.setHeightRange(it) }

        val payloadBuilder = Event.newBuilder()
        payloadBuilder.setHeightTap(message.build())

        return HeightTapPayload(
            builder = payloadBuilder,
            event = this
        )
    }

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    companion object {
        fun headerOf(event: HeightTapEvent): ByteString = event.emptyHeader()
    }
}
