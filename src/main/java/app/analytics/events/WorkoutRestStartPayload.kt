/*
 * Serializes the rest-start Event once, when the payload is constructed, and pairs it with the
 * empty header that WorkoutRestStartEvent.headerOf() returns.
 */
package app.analytics.events

import app.workout.proto.Event
import com.google.protobuf.ByteString
import analytics.EventPayload

/**
 * Protobuf payload for Workout Rest Start.
 */
class WorkoutRestStartPayload(
    builder: Event.Builder,
    event: WorkoutRestStartEvent
) : EventPayload {

    private val payloadBytes: ByteString = builder.build().toByteString()
    override val payload: ByteString get() = payloadBytes

    private val headerBytes: ByteString = WorkoutRestStartEvent.headerOf(event)
    override val header: ByteString get() = headerBytes
}
