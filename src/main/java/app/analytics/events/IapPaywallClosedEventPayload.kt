package app.analytics.events

import app.workout.proto.Event
import com.google.protobuf.ByteString
import analytics.EventPayload

/**
 * Serializes the Event when constructed and keeps only the bytes, not the builder; the header is
 * read through the event's companion.
 */
class IapPaywallClosedEventPayload(eventBuilder: Event.Builder, event: IapPaywallClosedEvent) : EventPayload {
    override val payload: ByteString = eventBuilder.build().toByteString()
    override val header: ByteString = IapPaywallClosedEvent.headerOf(event)
}
