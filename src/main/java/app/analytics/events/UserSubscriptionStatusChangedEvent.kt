/*
 * Builds the UserSubscriptionStatusChanged event from an optional status. properties() exposes the
 * status name under "status" only when a status is given. payload() writes the status code into a
 * Status proto, places it on an Event through setEvent43, and serializes that Event with an empty
 * header. destinations() is empty.
 */
package app.analytics.events

import app.analytics.model.SubscriptionStatus
import app.workout.proto.Event
import app.workout.proto.Status
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

class UserSubscriptionStatusChangedEvent(
    private val status: SubscriptionStatus?
) : AnalyticsEvent {

    override fun name() = "UserSubscriptionStatusChanged"

    override fun properties(): Map<String, Any?> =
        listOf(
            "status" to status?.name
        )
            .mapNotNull { (key, value) -> value?.let { key to it } }
            .toMap()

    override fun destinations(): List<String> = emptyList()

    private fun buildPayload(): EventPayload {
        val statusProto = Status.newBuilder()
        // With a null status the Status proto is built with no field set, yet setEvent43 still
        // attaches it to the Event.
        status?.let { statusProto.setStatus(it.code) }
        val eventProto = Event.newBuilder().apply { setEvent43(statusProto.build()) }
        return UserSubscriptionStatusChangedPayload(eventProto, this)
    }

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    override fun payload(): EventPayload {
        return buildPayload()
    }

    class UserSubscriptionStatusChangedPayload internal constructor(
        builder: Event.Builder,
        event: UserSubscriptionStatusChangedEvent
    ) : EventPayload {
        override val payload: ByteString = builder.build().toByteString()
        override val header = event.emptyHeader()
    }
}
