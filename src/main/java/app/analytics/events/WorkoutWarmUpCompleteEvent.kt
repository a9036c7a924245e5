/*
 * Reports a completed warm-up with an actual and an estimated duration, both optional BigDecimals
 * that default to null. Each is written as its toString() text, both into the attribute map and
 * into a WorkoutWarmUpCompleteMessage. On each call, payload() places that message in a new Event
 * and wraps it in WorkoutWarmUpCompletePayload.
 */
package app.analytics.events

import app.workout.proto.Event
import app.workout.proto.WorkoutWarmUpCompleteMessage
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload
import java.math.BigDecimal

/**
 * Analytics event sent when a workout warm-up is completed.
 * Null fields are left out of both the attributes and the protobuf message.
 */
class WorkoutWarmUpCompleteEvent(
    private val actualDuration: BigDecimal? = null,
    private val estimatedDuration: BigDecimal? = null
) : AnalyticsEvent {

    override fun name(): String = "WorkoutWarmUpComplete"

    override fun payload(): EventPayload = createEvent()

    override fun destinations(): List<String> = emptyList()

    override fun properties(): Map<String, Any> {
        val attributes = listOf(
            "actual_duration" to actualDuration?.toString(),
            "estimated_duration" to estimatedDuration?.toString()
        )

        return attributes
            .mapNotNull { (key, value) -> value?.let { key to it } }
            .toMap()
    }

    private fun createEvent(): EventPayload {
        val message = WorkoutWarmUpCompleteMessage.newBuilder()
        // The two durations are set independently. Passing only estimatedDuration = 300.5 gives a
        // message with just the estimated duration set, as "300.5". toString() keeps trailing
        // zeros, so 300.50 is sent as "300.50".
        actualDuration?.let { message.setActualDuration(it.toString()) }
        estimatedDuration?.let { message.setEstimatedDuration(it.toString()) }

        val payloadBuilder = Event.newBuilder()
        payloadBuilder.setWorkoutWarmUpComplete(message.build())

        return WorkoutWarmUpCompletePayload(
            builder = payloadBuilder,
            event = this
        )
    }

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    companion object {
        fun headerOf(event: WorkoutWarmUpCompleteEvent): ByteString = event.emptyHeader()
    }
}
