/*
 * Holds the warm-up complete Event as bytes, serialized a single time in the constructor, and the
 * empty header produced by WorkoutWarmUpCompleteEvent.headerOf().
 */
package app.analytics.events

import app.workout.proto.Event
import com.google.protobuf.ByteString
import analytics.EventPayload

/**
 * Protobuf payload for Workout Warm-Up Complete.
 */
class WorkoutWarmUpCompletePayload(
    builder: Event.Builder,
    event: WorkoutWarmUpCompleteEvent
) : EventPayload {

    private val payloadBytes: ByteString = builder.build().toByteString()
    override val payload: ByteString get() = payloadBytes

    private val headerBytes: ByteString = WorkoutWarmUpCompleteEvent.headerOf(event)
    override val header: ByteString get() = headerBytes
}
