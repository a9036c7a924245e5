/*
 * Serializes the height tap Event once, at construction, and keeps it beside the always-empty
 * header taken from HeightTapEvent.headerOf().
 */
package app.analytics.events

import app.workout.proto.Event
import com.google.protobuf.ByteString
import analytics.EventPayload

/**
 * Protobuf payload for Height Tap.
 */
class HeightTapPayload(
    builder: Event.Builder,
    event: HeightTapEvent
) : EventPayload {

    private val payloadBytes: ByteString = builder.build().toByteString()
    override val payload: ByteString get() = payloadBytes

    private val headerBytes: ByteString = HeightTapEvent.headerOf(event)
    override val header: ByteString get() = headerBytes
}
