/*
 * Reports the start of a workout cool-down with an optional estimated duration, which is written
 * as a string into an EstimatedDurationRequest protobuf nested in an Event and into the properties
 * map under estimated_duration.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.workout.proto.Event
import app.workout.proto.EstimatedDurationRequest
import com.google.protobuf.ByteString
import java.math.BigDecimal

/**
 * With no argument, the payload is an empty EstimatedDurationRequest and properties() returns
 * an empty map.
 */
class WorkoutCoolDownStartEvent(
    private val estimatedDuration: BigDecimal? = null,
) : AnalyticsEvent {

    override fun name(): String = "WorkoutCoolDownStart"

    class WorkoutCoolDownStartPayload internal constructor(
        builder: Event.Builder,
        event: WorkoutCoolDownStartEvent
    ) : EventPayload {
        private val payloadBytes = builder.build().toByteString()
        private val headerBytes = event.emptyHeader()

        override val payload: ByteString get() = payloadBytes
        override val header: ByteString get() = headerBytes
    }

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    override fun payload(): EventPayload {
        val event = EstimatedDurationRequest.newBuilder()
        
        // The duration goes out as BigDecimal.toString, so 300 is sent as "300" and 300.0 as
        // "300.0"; properties() uses the same string.
        estimatedDuration?.let { event.setEstimatedDuration(it.toString()) }
        
        val builder = Event.newBuilder()
        builder.setEstimatedDurationRequest(event.build())
        // The returned payload holds the serialized Event and an empty header, and this event
        // names no destinations.
        return WorkoutCoolDownStartPayload(builder, this)
    }

    override fun destinations(): List<String> = emptyList()

    // Only properties with a value are reported
    override fun properties(): Map<String, Any> = buildMap<String, Any?> {
        put("estimated_duration", estimatedDuration?.toString())
    }.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
}
