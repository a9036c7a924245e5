/*
 * Serializes the finished Event builder once, at construction, and pairs the bytes with the header
 * from the event's companion, which is always empty; the event itself is not kept as a property.
 */
package app.analytics.events

import app.workout.proto.Event
import com.google.protobuf.ByteString
import analytics.EventPayload

/**
 * Protobuf payload for Gender Update.
 */
class GenderUpdatePayload(
    builder: Event.Builder,
    event: GenderUpdateEvent
) : EventPayload {

    private val payloadBytes: ByteString = builder.build().toByteString()
    override val payload: ByteString get() = payloadBytes

    private val headerBytes: ByteString = GenderUpdateEvent.headerOf(event)
    override val header: ByteString get() = headerBytes
}
