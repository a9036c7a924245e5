/*
 * Serializes the workout start Event once, at construction, and keeps it with the always-empty
 * header from WorkoutStartEvent.headerOf(); later changes to the builder do not reach the stored
 * bytes.
 */
package app.analytics.events

import app.workout.proto.Event
import com.google.protobuf.ByteString
import analytics.EventPayload

/**
 * Protobuf payload for Workout Start.
 */
class WorkoutStartPayload(
    builder: Event.Builder,
    event: WorkoutStartEvent
) : EventPayload {

    private val payloadBytes: ByteString = builder.build().toByteString()
    override val payload: ByteString get() = payloadBytes

    private val headerBytes: ByteString = WorkoutStartEvent.headerOf(event)
    override val header: ByteString get() = headerBytes
}
