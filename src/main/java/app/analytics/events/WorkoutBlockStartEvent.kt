/*
 * Reports the start of a workout block, given a workout id and its list of exercise ids. It copies
 * each non-null value into a property map and into a protobuf Event that carries an
 * ExerciseListEvent. The nested packed class serializes that Event at construction, with an empty
 * header.
 */
package app.analytics.events

import app.workout.proto.Event
import app.workout.proto.ExerciseListEvent
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload

class WorkoutBlockStartEvent(
        private val workoutId: String?,
        private val exerciseIds: List<String>?) : AnalyticsEvent {

    override fun name(): String = "WorkoutBlockStart"

    /**
     * The exercise list is stored as the given list, not a copy, so later changes to that list
     * show up in this map.
     */
    override fun properties(): Map<String, Any> = buildMap {
        workoutId?.let { put("workout_id", workoutId) }
        exerciseIds?.let { put("exercise_ids", exerciseIds) }
    }

    override fun destinations(): List<String> = emptyList()

    /**
     * A null list leaves the repeated field unset, and an empty list adds nothing to it, so the
     * message cannot tell these two cases apart. properties() can.
     */
    override fun payload(): EventPayload {
        val exerciseListBuilder = ExerciseListEvent.newBuilder()
        this.workoutId?.let { exerciseListBuilder.setWorkoutId(it) }
        this.exerciseIds?.let { exerciseListBuilder.addAllExerciseIds(it) }

        val eventBuilder = Event.newBuilder()
        eventBuilder.setWorkoutBlockStart(exerciseListBuilder.build())
        return WorkoutBlockStartPacked(eventBuilder, this)
    }

    // This event has no header data.
    private fun header(): ByteString = ByteString.EMPTY

    /**
     * The bytes are fixed at construction, from the builder filled in payload().
     */
    class WorkoutBlockStartPacked(
            eventBuilder: Event.Builder,
            event: WorkoutBlockStartEvent
    ) : EventPayload {
        override val header = event.header()

        override val payload: ByteString = eventBuilder.build().toByteString()
    }
}
