package app.analytics.events

import app.workout.proto.Event
import com.google.protobuf.ByteString
import analytics.EventPayload

/**
 * Builds and serializes the Event once at construction; the header comes through the companion's
 * headerOf because header() is private to the event.
 */
class HumanPoseTrackedEventPayload(eventBuilder: Event.Builder, event: HumanPoseTrackedEvent) : EventPayload {
    override val payload: ByteString = eventBuilder.build().toByteString()
    override val header: ByteString = HumanPoseTrackedEvent.headerOf(event)
}
