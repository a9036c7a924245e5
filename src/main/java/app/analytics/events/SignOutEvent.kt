/*
 * Records a sign-out, an event that takes no arguments. payload() still serializes an Event with
 * the sign-out field set to an empty message, so the event's kind survives in the bytes.
 * properties() returns no entries and the destination list is empty.
 */
package app.analytics.events

import app.workout.proto.EmptyMessage
import app.workout.proto.Event
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

public class SignOutEvent public constructor() : AnalyticsEvent {
    private fun buildEvent(): EventPayload {
        // An empty message is enough to mark which Event field is set.
        val eventPayload = EmptyMessage.newBuilder()
            .build()
        return Event.newBuilder().apply {
            setSignOut(eventPayload)
        }.serialize()
    }

    private fun Event.Builder.serialize(): EventPayload {
        return object : EventPayload {
            override val payload: ByteString = build().toByteString()
            override val header: ByteString = emptyHeader()
        }
    }

    private fun emptyHeader(): ByteString {
        return ByteString.EMPTY
    }

    override fun payload(): EventPayload {
        return buildEvent()
    }

    override fun destinations(): List<String> {
        return listOf()
    }

    override fun properties(): Map<String, Any> {
        return emptyMap()
    }

    override fun name(): String {
        return "SignOut"
    }
}
