package app.analytics.events

import app.workout.proto.Event
import com.google.protobuf.ByteString
import analytics.EventPayload

/**
 * Protobuf payload for Workout Warm-Up Start.
 */
class WorkoutWarmUpStartPayload(
    builder: Event.Builder,
    event: WorkoutWarmUpStartEvent
) : EventPayload {

    /**
     * Serialized once at construction, so repeated payload reads return the same
     * ByteString.
     */
    private val payloadBytes: ByteString = builder.build().toByteString()
    override val payload: ByteString get() = payloadBytes

    private val headerBytes: ByteString = WorkoutWarmUpStartEvent.headerOf(event)
    override val header: ByteString get() = headerBytes
}
