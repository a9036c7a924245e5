/*
 * Describes an age update for analytics: properties() maps "source" and "age_range" to the names
 * of the given values, dropping any that are null. payload() instead copies their code and value
 * into an AgeRangeSource, set as the Event's ageUpdate field. AgeUpdatePayload serializes the
 * finished Event as soon as it is constructed and pairs it with an empty header.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.analytics.model.AgeGroup
import app.analytics.model.Destination
import app.workout.proto.AgeRangeSource
import app.workout.proto.Event
import com.google.protobuf.ByteString

class AgeUpdateEvent(
    private val source: Destination?,
    private val ageRange: AgeGroup?,
) : AnalyticsEvent {

    override fun payload(): EventPayload
        = buildPayload()

    override fun destinations(): List<String>
        = listOf()

    override fun name(): String {
        return "AgeUpdate"
    }

    // Properties without a value are left out.
    override fun properties(): Map<String, Any?>
        = listOf(
            "source" to source?.name,
            "age_range" to ageRange?.name,
        ).mapNotNull { pair -> pair.second?.let { pair.first to it } }.toMap()

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    private fun buildPayload(): EventPayload {
        val AgeUpdateBuilder = app.workout.proto.AgeRangeSource.newBuilder()
        // Each field is set only when its value is present; with both null the nested message is
        // empty but is still attached to the Event.
        source?.let { AgeUpdateBuilder.setSource(it.code) }
        ageRange?.let { AgeUpdateBuilder.setAgeRange(it.value) }
        val schemaBuilder = Event.newBuilder()
        schemaBuilder.ageUpdate = AgeUpdateBuilder.build() as AgeRangeSource
        return AgeUpdatePayload(schemaBuilder, this)
    }

    class AgeUpdatePayload(schema: Event.Builder, event: AgeUpdateEvent) :
        EventPayload {
        override val header = event.emptyHeader()
        override val payload = (schema.build() as Event).toByteString()
    }
}
