/*
 * Reports the start of a rest period with one optional duration in seconds. The BigDecimal becomes
 * text through toString() for both the "recommended_duration_sec" attribute and the
 * WorkoutRestStartMessage, so both carry the same string. payload() builds that message into a new
 * Event on each call and wraps it in WorkoutRestStartPayload.
 */
package app.analytics.events

import app.workout.proto.Event
import app.workout.proto.WorkoutRestStartMessage
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload
import java.math.BigDecimal

/**
 * Analytics event sent when a workout rest period starts.
 * Null fields are left out of both the attributes and the protobuf message.
 */
class WorkoutRestStartEvent(
    private val durationSec: BigDecimal?
) : AnalyticsEvent {

    override fun name(): String = "WorkoutRestStart"

    override fun payload(): EventPayload = createEvent()

    override fun destinations(): List<String> = emptyList()

    override fun properties(): Map<String, Any> {
        val attributes = listOf(
            "recommended_duration_sec" to durationSec?.toString()
        )

        return attributes
            .mapNotNull { (key, value) -> value?.let { key to it } }
            .toMap()
    }

    private fun createEvent(): EventPayload {
        val message = WorkoutRestStartMessage.newBuilder()
        // toString() keeps the scale, so 90.0 is sent as "90.0", and a value with negative scale
        // such as 1E+2 comes out as "1E+2", not "100".
        durationSec?.let { message.setRecommendedDurationSec(it.toString()) }

        val payloadBuilder = Event.newBuilder()
        payloadBuilder.setWorkoutRestStart(message.build())

        return WorkoutRestStartPayload(
            builder = payloadBuilder,
            event = this
        )
    }

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    companion object {
        fun headerOf(event: WorkoutRestStartEvent): ByteString = event.emptyHeader()
    }
}
