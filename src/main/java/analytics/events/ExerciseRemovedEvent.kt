/*
 * Builds the analytics event named ExerciseRemoved from five optional values. payload() copies the
 * non-null values into an ExerciseEvent proto, nests it in an outer Event and returns the
 * serialized bytes. properties() lists the same values by attribute name. Both read only the
 * immutable constructor values, so calls can repeat in any order.
 */
package analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.analytics.model.Destination
import app.analytics.model.WorkoutLocation
import app.analytics.model.WorkoutPhase
import app.workout.proto.Event
import app.workout.proto.ExerciseEvent
import com.google.protobuf.ByteString

/**
 * These parameters have no defaults, so every caller passes all five, using null where a value is
 * unknown.
 */
class ExerciseRemovedEvent(
    private val source: Destination?,
    private val workoutId: String?,
    private val exerciseId: String?,
    private val blockType: WorkoutPhase?,
    private val environment: WorkoutLocation?,
) : AnalyticsEvent {
    override fun payload(): EventPayload {
        // A null value leaves its proto field unset. Enums are sent as their code or value here
        // but reported by name in properties().
        val builder = ExerciseEvent.newBuilder()
            .let { b -> source?.let { b.setSource(it.code) } ?: b }
            .let { b -> workoutId?.let { b.setWorkoutId(it) } ?: b }
            .let { b -> exerciseId?.let { b.setExerciseId(it) } ?: b }
            .let { b -> blockType?.let { b.setBlockType(it.value) } ?: b }
            .let { b -> environment?.let { b.setEnvironment(it.value) } ?: b }

        // The ExerciseEvent goes in the event126 field of the outer Event, and only the outer
        // message is serialized.
        val message = Event.newBuilder().setEvent126(builder.build())

        return ExerciseRemovedMessage(
            payload = message.build().toByteString(),
            header = headerOf(),
        )
    }

    override fun destinations(): List<String> = emptyList()

    // Attributes without a value are left out.
    override fun properties(): Map<String, Any> =
        listOf(
            "source" to source?.name,
            "workout_id" to workoutId,
            "exercise_id" to exerciseId,
            "block_type" to blockType?.name,
            "environment" to environment?.name,
        )
            .mapNotNull { (k, v) -> v?.let { k to it } }
            .toMap()

    /**
     * The name is fixed for every instance.
     */
    override fun name(): String = "ExerciseRemoved"

    private class ExerciseRemovedMessage(
        override val payload: ByteString,
        override val header: ByteString,
    ) : EventPayload

    private fun headerOf(): ByteString = ByteString.EMPTY
}
