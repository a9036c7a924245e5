/*
 * Reports onboarding completion as an analytics event with no fields. payload places an empty
 * EmptyEventA message in the envelope's event53 field and encodes it once into a Serialized holder
 * with an empty header. destinations and properties are always empty.
 */
package app.sync.events

import app.workout.proto.EmptyEventA
import app.workout.proto.Event
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

class OnboardingCompletedEvent : AnalyticsEvent {
    override fun name(): String = "OnboardingCompleted"

    override fun payload(): EventPayload {
        // Nothing is set on this builder, so the encoded envelope identifies the event only by
        // which field, event53, is populated.
        val payload = EmptyEventA.newBuilder()

        val envelope =
            Event
                .newBuilder()
                .setEvent53(payload.build())

        return Serialized(envelope, this)
    }

    override fun destinations(): List<String> = emptyList()

    override fun properties(): Map<String, Any> = emptyMap()

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    private class Serialized(
        envelope: Event.Builder,
        event: OnboardingCompletedEvent,
    ) : EventPayload {
        /**
         * Built and encoded once when the holder is created, so repeated reads return the same
         * bytes.
         */
        override val payload: ByteString = envelope.build().toByteString()

        override val header: ByteString = event.emptyHeader()
    }
}
