/*
 * Records the start of workout configuration: payload() puts the optional source code and workout
 * id into a WorkoutReference inside the outer Event, and properties() reports the same two values,
 * with source given by name.
 */
package analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.analytics.model.Destination
import app.chart2.DisplayMode
import app.workout.proto.Event
import app.workout.proto.WorkoutReference
import com.google.protobuf.ByteString

class ConfigureWorkoutStartEvent(
    private val source: Destination? = null,
    private val workoutId: String? = null,
) : AnalyticsEvent {
    private fun build(): EventPayload {
        val event = WorkoutReference.newBuilder()
        source?.let { event.setSource(it.code) }
        workoutId?.let { event.setWorkoutId(it) }

        val outer = Event.newBuilder().setEvent69(event.build())
        return object : EventPayload {
            private val data = outer.build().toByteString()
            override val header = this@ConfigureWorkoutStartEvent.header()
            override val payload: ByteString get() = data
        }
    }

    private fun header(): ByteString {
        val header = ByteString.EMPTY
        return header
    }

    override fun payload(): EventPayload = build()

    override fun destinations(): List<String> {
        // Unlike the empty destination lists returned elsewhere, this returns the label of the
        // AMPLITUDE display mode.
        return setOf<DisplayMode>(DisplayMode.AMPLITUDE).map { it.label }
    }

    override fun properties(): Map<String, Any> = listOfNotNull(
        listOf(source).firstNotNullOfOrNull { p -> p?.name?.let { v -> "source" to v } },
        listOf(workoutId).firstNotNullOfOrNull { p -> p?.let { v -> "workout_id" to v } },
    ).toMap()

    override fun name(): String = "ConfigureWorkoutStart"
}
