package app.analytics.events

import app.workout.proto.Event
import com.google.protobuf.ByteString
import analytics.EventPayload

/**
 * Protobuf payload for Gender Tap.
 */
class GenderTapPayload(
    builder: Event.Builder,
    event: GenderTapEvent
) : EventPayload {

    /**
     * Bytes are fixed at construction. Each payload() call builds a fresh payload.
     */
    private val payloadBytes: ByteString = builder.build().toByteString()
    override val payload: ByteString get() = payloadBytes

    private val headerBytes: ByteString = GenderTapEvent.headerOf(event)
    override val header: ByteString get() = headerBytes
}
