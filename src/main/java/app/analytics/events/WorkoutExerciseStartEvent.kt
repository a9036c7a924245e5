/*
 * Packs an optional exercise id and workout id into an analytics event. payload() sets whichever
 * ids are present on an ExerciseWorkout message nested in an Event, and properties() returns the
 * same values under snake_case keys. The returned payload reserializes the Event built in
 * payload() each time it is read, and its header is empty.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import com.google.protobuf.ByteString
import app.workout.proto.Event
import app.workout.proto.ExerciseWorkout

class WorkoutExerciseStartEvent(
    private val exerciseId: String?,
    private val workoutId: String?,
) : AnalyticsEvent {

    // The header is always empty
    private fun headerBytes(): ByteString {
        return ByteString.EMPTY
    }

    override fun payload(): EventPayload {
        val eventBuilder = Event.newBuilder()
        eventBuilder.setWorkoutExerciseStart(
            ExerciseWorkout.newBuilder()
                .apply { exerciseId?.let { setExerciseId(it) } }
                .apply { workoutId?.let { setWorkoutId(it) } }
                .build()
        )

        val builtEvent = eventBuilder.build()
        return object : EventPayload {
            override val payload: ByteString get() = builtEvent.toByteString()
            override val header: ByteString get() = headerBytes()
        }
    }

    override fun name(): String = "WorkoutExerciseStart"

    override fun destinations(): List<String> = emptyList()

    /**
     * With both ids null, the result is an empty map.
     */
    override fun properties(): Map<String, Any> {
        return mapOf(
            "exercise_id" to exerciseId,
            "workout_id" to workoutId
        ).filterValues { it != null }.mapValues { it.value!! }
    }
}
