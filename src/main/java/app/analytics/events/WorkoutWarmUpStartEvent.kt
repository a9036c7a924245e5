/*
 * Reports the start of a warm-up with one optional estimated duration, default null. The value
 * goes through BigDecimal.toString() into both the "estimated_duration" attribute and an
 * EstimatedDurationResponse message. createEvent() sets that message as the warm-up start of a new
 * Event, and WorkoutWarmUpStartPayload then serializes it with the empty header from headerOf().
 */
package app.analytics.events

import app.workout.proto.EstimatedDurationResponse
import app.workout.proto.Event
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload
import java.math.BigDecimal

/**
 * Analytics event sent when a workout warm-up starts.
 * Null fields are left out of both the attributes and the protobuf message.
 */
class WorkoutWarmUpStartEvent(
    private val estimatedDuration: BigDecimal? = null
) : AnalyticsEvent {

    override fun name(): String = "WorkoutWarmUpStart"

    override fun payload(): EventPayload = createEvent()

    override fun destinations(): List<String> = emptyList()

    override fun properties(): Map<String, Any> {
        val attributes = listOf(
            "estimated_duration" to estimatedDuration?.toString()
        )

        // With no duration, the list's one pair is dropped and properties() returns an empty map.
        return attributes
            .mapNotNull { (key, value) -> value?.let { key to it } }
            .toMap()
    }

    private fun createEvent(): EventPayload {
        val message = EstimatedDurationResponse.newBuilder()
        estimatedDuration?.let { message.setEstimatedDuration(it.toString()) }

        val payloadBuilder = Event.newBuilder()
        payloadBuilder.setWorkoutWarmUpStart(message.build())

        return WorkoutWarmUpStartPayload(
            builder = payloadBuilder,
            event = this
        )
    }

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    companion object {
        fun headerOf(event: WorkoutWarmUpStartEvent): ByteString = event.emptyHeader()
    }
}
