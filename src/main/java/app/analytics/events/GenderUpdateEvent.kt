/*
 * Records a gender change as an analytics event with two optional fields, gender and source.
 * properties() puts their names into a string-valued attribute map. payload() copies their codes
 * into a GenderSourceMessage, sets it on a new Event builder and hands that to
 * GenderUpdatePayload, which serializes it with an empty header. Nothing is cached: each payload()
 * call rebuilds the message and returns a new payload.
 */
package app.analytics.events

import app.analytics.model.Destination
import app.analytics.model.Gender2
import app.workout.proto.Event
import app.workout.proto.GenderSourceMessage
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

/**
 * Analytics event sent when the user's gender is updated.
 * Null fields are left out of both the attributes and the protobuf message.
 */
class GenderUpdateEvent(
    private val gender: Gender2?,
    private val source: Destination?
) : AnalyticsEvent {

    override fun name(): String = "GenderUpdate"

    override fun payload(): EventPayload = createEvent()

    override fun destinations(): List<String> = emptyList()

    override fun properties(): Map<String, Any> {
        val attributes = listOf(
            "gender" to gender?.name,
            "source" to source?.name
        )

        // mapNotNull drops null values, so with a gender present and source null the map holds
        // only the "gender" key.
        return attributes
            .mapNotNull { (key, value) -> value?.let { key to it } }
            .toMap()
    }

    private fun createEvent(): EventPayload {
        val message = GenderSourceMessage.newBuilder()
        gender?.let { message.setGender(it.code) }
        source?.let { message.setSource(it.code) }

        val payloadBuilder = Event.newBuilder()
        payloadBuilder.setGenderUpdate(message.build())

        return GenderUpdatePayload(
            builder = payloadBuilder,
            event = this
        )
    }

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    companion object {
        fun headerOf(event: GenderUpdateEvent): ByteString = event.emptyHeader()
    }
}
