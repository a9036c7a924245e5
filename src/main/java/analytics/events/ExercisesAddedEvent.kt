/*
 * Builds the analytics event named ExercisesAdded from nine optional values, all defaulting to
 * null, including lists of exercise ids, recommended reps and recommended weights. payload()
 * converts them into an ExercisesAddedProto, nests it in the event127 field of an outer Event and
 * returns the serialized bytes. properties() maps attribute names to the non-null values, keeping
 * lists even when they are empty. Both methods read the same immutable values, so they can be
 * called in any order.
 */
package analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.analytics.model.Destination
import app.analytics.model.WorkoutLocation
import app.workout.proto.Event
import app.workout.proto.ExercisesAddedProto
import com.google.protobuf.ByteString
import java.math.BigDecimal

class ExercisesAddedEvent(
    private val source: Destination? = null,
    private val workoutId: String? = null,
    private val numberOfExercises: Int? = null,
    private val supersetGroup: Boolean? = null,
    private val exerciseIds: List<Long>? = null,
    private val environment: WorkoutLocation? = null,
    private val recommendedReps: List<Number>? = null,
    private val recommendedWeights: List<BigDecimal>? = null,
    private val exerciseGroupUuid: String? = null,
) : AnalyticsEvent {
    override fun payload(): EventPayload {
        // A null value leaves its field unset, and a list is added to its repeated field only when
        // it is non-null, so an empty list adds nothing. Reps pass through toInt before being
        // widened to Long, so 8.7 is sent as 8 while properties() still lists 8.7. Weights are
        // sent as BigDecimal strings, so 2.50 is sent as "2.50", the same text properties()
        // reports. Enums are sent as their code or value but reported by name.
        val builder = ExercisesAddedProto.newBuilder()
            .let { b -> source?.let { b.setSource(it.code) } ?: b }
            .let { b -> workoutId?.let { b.setWorkoutId(it) } ?: b }
            .let { b -> numberOfExercises?.let { b.setNumberOfExercises(it) } ?: b }
            .let { b -> supersetGroup?.let { b.setSupersetGroup(it) } ?: b }
            .let { b -> exerciseIds?.let { b.addAllExerciseIds(it) } ?: b }
            .let { b -> environment?.let { b.setEnvironment(it.value) } ?: b }
            .let { b -> recommendedReps?.let { b.addAllRecommendedReps(it.map { n -> n.toInt().toLong() }) } ?: b }
            .let { b -> recommendedWeights?.let { b.addAllRecommendedWeights(it.map(BigDecimal::toString)) } ?: b }
            .let { b -> exerciseGroupUuid?.let { b.setExerciseGroupUuid(it) } ?: b }

        val message = Event.newBuilder().setEvent127(builder.build())

        // A new message is built on every payload() call, and nothing is cached between calls.
        return ExercisesAddedMessage(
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
            "number_of_exercises" to numberOfExercises,
            "superset_group" to supersetGroup,
            "exercise_ids" to exerciseIds,
            "environment" to environment?.name,
            "recommended_reps" to recommendedReps,
            "recommended_weights" to recommendedWeights?.map { it.toString() },
            "exercise_group_uuid" to exerciseGroupUuid,
        )
            .mapNotNull { (k, v) -> v?.let { k to it } }
            .toMap()

    /**
     * The name is fixed for every instance.
     */
    override fun name(): String = "ExercisesAdded"

    private class ExercisesAddedMessage(
        override val payload: ByteString,
        override val header: ByteString,
    ) : EventPayload

    private fun headerOf(): ByteString = ByteString.EMPTY
}
