/*
 * Builds the AccountDelete analytics event, which carries no data. properties() and destinations()
 * are both empty. payload() wraps a freshly built AccountDeleteMessage in an Event, serializes it,
 * and pairs it with an empty header.
 */
package app.analytics.events

import app.workout.proto.AccountDeleteMessage
import app.workout.proto.Event
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

class AccountDeleteEvent : AnalyticsEvent {

    override fun name() = "AccountDelete"

    override fun properties() = emptyMap<String, String>()

    override fun destinations(): List<String> = emptyList()

    private fun buildPayload(): EventPayload {
        // No field is set on the AccountDeleteMessage before it is built, so every payload() call
        // serializes the same bytes.
        val eventProto = Event.newBuilder().apply { accountDelete = AccountDeleteMessage.newBuilder().build() }
        return AccountDeletePayload(eventProto, this)
    }

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    override fun payload(): EventPayload {
        return buildPayload()
    }

    class AccountDeletePayload internal constructor(
        builder: Event.Builder,
        event: AccountDeleteEvent
    ): EventPayload {
        override val payload: ByteString = builder.build().toByteString()
        override val header = event.emptyHeader()
    }
}
