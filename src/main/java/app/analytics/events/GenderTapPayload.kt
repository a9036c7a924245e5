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
     * Bytes are fixed at construction. Each getPayload call builds a fresh payload.
     */
    private val payloadBytes: ByteString = builder.build().toByteString()
    override fun getPayloadBytes(): ByteString = payloadBytes

    private val headerBytes: ByteString = GenderTapEvent.headerOf(event)
    override fun getHeader(): ByteString = headerBytes
}
