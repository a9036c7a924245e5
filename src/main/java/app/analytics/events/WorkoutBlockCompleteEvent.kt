/*
 * Reports the end of a workout block as a property map and as a protobuf Event that carries a
 * WorkoutSessionEvent. Each non-null argument is copied into both forms. Durations and weights
 * become BigDecimal text in both, while reps become Int values in the message only. payload()
 * builds the message and wraps the Event builder in the nested packed class, which serializes it
 * at construction.
 */
package app.analytics.events

import app.workout.proto.Event
import app.workout.proto.WorkoutSessionEvent
import com.google.protobuf.ByteString
import analytics.AnalyticsEvent
import analytics.EventPayload
import java.math.BigDecimal

/**
 * Every field is optional. A null field is left out of both properties() and the serialized
 * payload.
 */
class WorkoutBlockCompleteEvent(
        private val actualDuration: BigDecimal? = null,
        private val loggedReps: List<Number>? = null,
        private val loggedWeights: List<BigDecimal>? = null,
        private val exerciseIds: List<String>? = null,
        private val estimatedDuration: BigDecimal? = null,
        private val workoutId: String? = null,
) : AnalyticsEvent {

    override fun name(): String = "WorkoutBlockComplete"

    /**
     * buildMap keeps insertion order, so the keys appear in the order written here. logged_reps
     * and exercise_ids are put in as the lists themselves, but logged_weights is turned into a
     * list of strings.
     */
    override fun properties(): Map<String, Any> = buildMap {
        actualDuration?.let { put("actual_duration", actualDuration.toString()) }
        loggedReps?.let { put("logged_reps", loggedReps) }
        loggedWeights?.let { put("logged_weights", loggedWeights.map { it.toString() }) }
        exerciseIds?.let { put("exercise_ids", exerciseIds) }
        estimatedDuration?.let { put("estimated_duration", estimatedDuration.toString()) }
        workoutId?.let { put("workout_id", workoutId) }
    }

    override fun destinations(): List<String> = emptyList()

    override fun payload(): EventPayload {
        val workoutBuilder = WorkoutSessionEvent.newBuilder()
        // Durations are sent as text, which matches the values in properties().
        actualDuration?.let { workoutBuilder.setActualDuration(it.toString()) }
        // Reps are narrowed to Int, so 7.9 is sent as 7 while
        // properties() keeps 7.9.
        loggedReps?.let { workoutBuilder.addAllLoggedReps(it.map { it.toInt() }) }
        // Weights are converted one element at a time with toString(), so list order and length
        // are kept.
        loggedWeights?.let { workoutBuilder.addAllLoggedWeights(it.map { it.toString() }) }
        // A non-null empty list adds no elements to the message, but it still appears as an empty
        // list in properties().
        exerciseIds?.let { workoutBuilder.addAllExerciseIds(it) }
        estimatedDuration?.let { workoutBuilder.setEstimatedDuration(it.toString()) }
        workoutId?.let { workoutBuilder.setWorkoutId(it) }

        val eventBuilder = Event.newBuilder()
        eventBuilder.setWorkoutBlockComplete(workoutBuilder.build())
        return WorkoutBlockCompletePacked(eventBuilder, this)
    }

    // This event has no header data.
    private fun header(): ByteString = ByteString.EMPTY

    /**
     * Serializes the finished Event when it is constructed, and pairs it with the event's empty
     * header.
     */
    class WorkoutBlockCompletePacked(
            eventBuilder: Event.Builder,
            event: WorkoutBlockCompleteEvent
    ) : EventPayload {
        override val header = event.header()

        override val payload: ByteString = eventBuilder.build().toByteString()
    }
}
