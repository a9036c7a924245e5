/*
 * Describes a weight update with the same three optional inputs as a weight tap, but with the
 * range given as a WeightRange rather than free text. properties() keeps only non-null entries.
 * payload() builds a WeightUpdate, sets it as the Event's weightUpdate field, and wraps it in
 * WeightUpdatePayload, which serializes the Event immediately with an empty header.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.analytics.model.Destination
import app.analytics.model.WeightRange
import app.workout.proto.Event
import app.workout.proto.WeightUpdate
import com.google.protobuf.ByteString
import java.math.BigDecimal

class WeightUpdateEvent(
    private val source: Destination?=null,
    private val weight: BigDecimal?=null,
    private val weightRange: WeightRange?=null,
) : AnalyticsEvent {

    override fun payload(): EventPayload
        = buildPayload()

    override fun destinations(): List<String>
        = listOf()

    override fun name(): String {
        return "WeightUpdate"
    }

    // Properties without a value are left out.
    override fun properties(): Map<String, Any?>
        = listOf(
            "source" to source?.name,
            "weight" to weight?.toString(),
            "weight_range" to weightRange?.name,
        ).mapNotNull { pair -> pair.second?.let { pair.first to it } }.toMap()

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    private fun buildPayload(): EventPayload {
        val WeightUpdateBuilder = WeightUpdate.newBuilder()

        source?.let { WeightUpdateBuilder.source = it.code }
        weight?.let { WeightUpdateBuilder.weight = it.toString() }
        // The range is stored by its value in the message but by its name in properties(), so the
        // two outputs carry different forms of the same range.
        weightRange?.let { WeightUpdateBuilder.weightRange = it.value }

        val schemaBuilder = Event.newBuilder()
        schemaBuilder.weightUpdate = WeightUpdateBuilder.build() as WeightUpdate
        return WeightUpdatePayload(schemaBuilder, this)
    }

    class WeightUpdatePayload(schema: Event.Builder, event: WeightUpdateEvent) :
        EventPayload {
        override val header = event.emptyHeader()
        override val payload = (schema.build() as Event).toByteString()
    }
}
