/*
 * Holds the bytes of a goal update Event, serialized once when the payload is built, plus the
 * always-empty header obtained through GoalUpdateEvent.headerOf().
 */
package app.analytics.events

import app.workout.proto.Event
import com.google.protobuf.ByteString
import analytics.EventPayload

/**
 * Protobuf payload for Goal Update.
 */
class GoalUpdatePayload(
    builder: Event.Builder,
    event: GoalUpdateEvent
) : EventPayload {

    private val payloadBytes: ByteString = builder.build().toByteString()
    override val payload: ByteString get() = payloadBytes

    private val headerBytes: ByteString = GoalUpdateEvent.headerOf(event)
    override val header: ByteString get() = headerBytes
}
