package app.analytics.events

import app.workout.proto.Event
import com.google.protobuf.ByteString
import tracking.EventPayload

/**
 * The body is serialized once at construction. Later changes to eventBuilder do not reach it.
 */
class IapPurchaseCompletedEventPayload(eventBuilder: Event.Builder, event: IapPurchaseCompletedEvent) : EventPayload {
    private val payload: ByteString = eventBuilder.build().toByteString()
    private val header: ByteString = IapPurchaseCompletedEvent.headerOf(event)
    override fun getBody() = payload
    override fun getHeader(): ByteString = header
}
