package app.sync.events

import app.workout.proto.EmptyEventA
import app.workout.proto.Event
import com.google.protobuf.ByteString
import tracking.AnalyticsEvent
import tracking.EventPayload

class OnboardingCompletedEvent : AnalyticsEvent {
    override fun name(): String = "OnboardingCompleted"

    override fun payload(): EventPayload {
        // No fields are set, so the envelope carries an empty message under event53.
        val payload = EmptyEventA.newBuilder()

        val envelope =
            Event
                .newBuilder()
                .setEvent53(payload.build())

        return Serialized(envelope, this)
    }

    override fun tags(): List<Any> = emptyList()

    /**
     * No properties accompany this event; only name and payload carry data.
     */
    override fun properties(): Map<String, Any> = emptyMap()

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    private class Serialized(
        envelope: Event.Builder,
        event: OnboardingCompletedEvent,
    ) : EventPayload {
        private val payload = envelope.build().toByteString()

        override fun body(): ByteString = payload
        override val header: ByteString = event.emptyHeader()
    }
}
