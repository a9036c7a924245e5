/*
 * Reports the end of a workout cool-down with its actual and estimated durations. Each non-null
 * duration is written as BigDecimal text into a property map and into a protobuf Event that
 * carries a WorkoutCoolDownCompleteProto. payload() builds the message, and the nested packed
 * class serializes the Event at construction with an empty header.
 */
package app.analytics.events

import app.workout.proto.Event
import app.workout.proto.WorkoutCoolDownCompleteProto
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload
import java.math.BigDecimal

/**
 * Both durations default to null. With no arguments, properties() is empty and the payload holds
 * an empty cool-down message.
 */
class WorkoutCoolDownCompleteEvent(
        private val actualDuration: BigDecimal? = null,
        private val estimatedDuration: BigDecimal? = null,
) : AnalyticsEvent {

    override fun name(): String = "WorkoutCoolDownComplete"

    /**
     * Durations are stored as toString() text, the same form the message uses, so both forms hold
     * identical strings.
     */
    override fun properties(): Map<String, Any> = buildMap {
        actualDuration?.let { put("actual_duration", actualDuration.toString()) }
        estimatedDuration?.let { put("estimated_duration", estimatedDuration.toString()) }
    }

    override fun destinations(): List<String> = emptyList()

    /**
     * The cool-down message is set on the Event even when both durations are null, so the payload
     * still says which event this is.
     */
    override fun payload(): EventPayload {
        val sessionBuilder = WorkoutCoolDownCompleteProto.newBuilder()
        actualDuration?.let { sessionBuilder.setActualDuration(it.toString()) }
        estimatedDuration?.let { sessionBuilder.setEstimatedDuration(it.toString()) }

        val eventBuilder = Event.newBuilder()
        eventBuilder.setWorkoutCoolDownComplete(sessionBuilder.build())
        return WorkoutCoolDownCompletePacked(eventBuilder, this)
    }

    // This event has no header data.
    private fun header(): ByteString = ByteString.EMPTY

    /**
     * Holds the serialized Event bytes, computed once when it is created, next to the event's
     * empty header.
     */
    class WorkoutCoolDownCompletePacked(
            eventBuilder: Event.Builder,
            event: WorkoutCoolDownCompleteEvent
    ) : EventPayload {
        override val header = event.header()

        override val payload: ByteString = eventBuilder.build().toByteString()
    }
}
