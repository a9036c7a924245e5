/*
 * Reports a workout start with five optional values: cooldown and warm-up flags, a workout number,
 * a workout id and a source. Unlike the duration events, properties() keeps the flags and the
 * number as Boolean and Int values, not strings. payload() copies each present value into a
 * WorkoutStartMessage, sets it on a new Event and wraps it in WorkoutStartPayload with an empty
 * header.
 */
package app.analytics.events

import app.analytics.model.Destination
import app.workout.proto.Event
import app.workout.proto.WorkoutStartMessage
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

/**
 * Analytics event sent when a workout starts.
 * Null fields are left out of both the attributes and the protobuf message.
 */
class WorkoutStartEvent(
    private val cooldownIsOn: Boolean?,
    private val warmUpIsOn: Boolean?,
    private val workoutNumber: Int?,
    private val workoutId: String?,
    private val source: Destination?
) : AnalyticsEvent {

    override fun name(): String = "WorkoutStart"

    override fun payload(): EventPayload = createEvent()

    override fun destinations(): List<String> = emptyList()

    override fun properties(): Map<String, Any> {
        val attributes = listOf(
            "cooldown_is_on" to cooldownIsOn,
            "warm_up_is_on" to warmUpIsOn,
            "workout_number" to workoutNumber,
            "workout_id" to workoutId,
            "source" to source?.name
        )

        // Only null is dropped: cooldownIsOn = false or workoutNumber = 0 still appear in the map,
        // as false and 0.
        return attributes
            .mapNotNull { (key, value) -> value?.let { key to it } }
            .toMap()
    }

    private fun createEvent(): EventPayload {
        val message = WorkoutStartMessage.newBuilder()
        cooldownIsOn?.let { message.setCooldownIsOn(it) }
        warmUpIsOn?.let { message.setWarmUpIsOn(it) }
        workoutNumber?.let { message.setWorkoutNumber(it) }
        workoutId?.let { message.setWorkoutId(it) }
        // Of the five values, only the source is converted, here to its code where properties()
        // uses its name.
        source?.let { message.setSource(it.code) }

        val payloadBuilder = Event.newBuilder()
        payloadBuilder.setWorkoutStart(message.build())

        return WorkoutStartPayload(
            builder = payloadBuilder,
            event = this
        )
    }

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    companion object {
        fun headerOf(event: WorkoutStartEvent): ByteString = event.emptyHeader()
    }
}
