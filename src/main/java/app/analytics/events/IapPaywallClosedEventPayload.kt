package app.analytics.events

import app.workout.proto.Event
import com.google.protobuf.ByteString
import tracking.EventPayload

/**
 * The body is serialized once at construction. Later changes to eventBuilder do not reach it.
 */
class IapPaywallClosedEventPayload(eventBuilder: Event.Builder, event: IapPaywallClosedEvent) : EventPayload {
    private val payload: ByteString = eventBuilder.build().toByteString()
    private val header: ByteString = IapPaywallClosedEvent.headerOf(event)
    override fun getBody() = payload
    override fun getHeader(): ByteString = header
}
