/*
 * Reports two optional durations, estimated and actual, as an analytics event. payload() writes
 * each BigDecimal that is present as a string into a DurationReport nested in an Event. The
 * EventPayload reserializes the Event built in payload() on each read and has an empty header.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import com.google.protobuf.ByteString
import app.workout.proto.DurationReport
import app.workout.proto.Event
import java.math.BigDecimal

class WorkoutMainPartCompleteEvent(
    private val estimatedDuration: BigDecimal?,
    private val actualDuration: BigDecimal?,
) : AnalyticsEvent {

    // The header is always empty
    private fun headerBytes(): ByteString {
        return ByteString.EMPTY
    }

    override fun payload(): EventPayload {
        val eventBuilder = Event.newBuilder()
        // toString keeps the BigDecimal's scale, so an estimate of 30.0 is written as "30.0" while
        // 30 is written as "30". No rounding or unit conversion happens here.
        eventBuilder.setWorkoutMainPartComplete(
            DurationReport.newBuilder()
                .apply { estimatedDuration?.let { setEstimatedDuration(it.toString()) } }
                .apply { actualDuration?.let { setActualDuration(it.toString()) } }
                .build()
        )

        val builtEvent = eventBuilder.build()
        return object : EventPayload {
            override val payload: ByteString get() = builtEvent.toByteString()
            override val header: ByteString get() = headerBytes()
        }
    }

    override fun name(): String = "WorkoutMainPartComplete"

    override fun destinations(): List<String> = emptyList()

    override fun properties(): Map<String, Any> {
        // The same strings go to properties(), so the proto and the attributes agree. A null
        // duration is omitted from both.
        return mapOf(
            "estimated_duration" to estimatedDuration?.toString(),
            "actual_duration" to actualDuration?.toString()
        ).filterValues { it != null }.mapValues { it.value!! }
    }
}
