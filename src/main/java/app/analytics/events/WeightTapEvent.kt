/*
 * Describes a weight tap: properties() and payload() draw on the same three optional values, which
 * all default to null so callers pass only what they know. The map keeps non-null entries, so a
 * weight of 72.5 alone gives {"weight": "72.5"}. The protobuf WeightTap, set as the Event's
 * weightTap field, gets the source's code, the weight's text and the range string.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.analytics.model.Destination
import app.workout.proto.Event
import app.workout.proto.WeightTap
import com.google.protobuf.ByteString
import java.math.BigDecimal

class WeightTapEvent(
    private val source: Destination?=null,
    private val weight: BigDecimal?=null,
    private val weightRange: String?=null,
) : AnalyticsEvent {

    override fun payload(): EventPayload
        = buildPayload()

    override fun destinations(): List<String>
        = listOf()

    override fun name(): String {
        return "WeightTap"
    }

    // Properties without a value are left out.
    override fun properties(): Map<String, Any?>
        = listOf(
            "source" to source?.name,
            "weight" to weight?.toString(),
            "weight_range" to weightRange,
        ).mapNotNull { pair -> pair.second?.let { pair.first to it } }.toMap()

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    private fun buildPayload(): EventPayload {
        val WeightTapBuilder = WeightTap.newBuilder()

        source?.let { WeightTapBuilder.source = it.code }
        weight?.let { WeightTapBuilder.weight = it.toString() }
        // weightRange is a plain string copied as given into both the map and the message, so no
        // set of allowed ranges is enforced here.
        weightRange?.let { WeightTapBuilder.weightRange = it }

        val schemaBuilder = Event.newBuilder()
        schemaBuilder.weightTap = WeightTapBuilder.build() as WeightTap
        return WeightTapPayload(schemaBuilder, this)
    }

    class WeightTapPayload(schema: Event.Builder, event: WeightTapEvent) :
        EventPayload {
        override val header = event.emptyHeader()
        override val payload = (schema.build() as Event).toByteString()
    }
}
