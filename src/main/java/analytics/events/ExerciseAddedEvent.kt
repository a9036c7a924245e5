/*
 * Describes an exercise added to a workout, with its recommended reps and weights: build() copies
 * each non-null argument into an ExerciseRecommendation inside the outer Event, and properties()
 * maps the same arguments to snake_case keys. The two shapes differ in detail: enums go in as
 * codes or values but come out as names, and numeric lists are converted differently on each side.
 */
package analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.analytics.model.Destination
import app.analytics.model.WorkoutLocation
import app.workout.proto.Event
import app.workout.proto.ExerciseRecommendation
import com.google.protobuf.ByteString
import java.math.BigDecimal

class ExerciseAddedEvent(
    private val source: Destination?,
    private val workoutId: String?,
    private val supersetGroup: Boolean?,
    private val exerciseId: String?,
    private val environment: WorkoutLocation?,
    private val recommendedReps: List<Number>?,
    private val recommendedWeights: List<BigDecimal>?,
    private val exerciseGroupUuid: String?,
    private val name: String?,
) : AnalyticsEvent {
    private fun build(): EventPayload {
        val event = ExerciseRecommendation.newBuilder()
        source?.let { event.setSource(it.code) }
        workoutId?.let { event.setWorkoutId(it) }
        supersetGroup?.let { event.setSupersetGroup(it) }
        exerciseId?.let { event.setExerciseId(it) }
        environment?.let { event.setEnvironment(it.value) }
        // Each rep count is cut to an Int before it is widened to Long, so a fractional Number
        // such as 8.9 is sent as 8.
        recommendedReps?.let { event.addAllRecommendedReps(it.map { v -> v.toInt().toLong() }) }
        // Weights are sent as BigDecimal.toString() text, which keeps the scale and may use
        // exponent form: 2.50 is sent as "2.50", and a value built from "1E+2" as "1E+2".
        recommendedWeights?.let { event.addAllRecommendedWeights(it.map { v -> v.toString() }) }
        exerciseGroupUuid?.let { event.setExerciseGroupUuid(it) }
        name?.let { event.setName(it) }

        val outer = Event.newBuilder().setEvent131(event.build())
        return object : EventPayload {
            private val data = outer.build().toByteString()
            override val header = this@ExerciseAddedEvent.header()
            override val payload: ByteString get() = data
        }
    }

    private fun header(): ByteString {
        val header = ByteString.EMPTY
        return header
    }

    override fun payload(): EventPayload = build()

    override fun destinations(): List<String> {
        return emptyList()
    }

    /**
     * Unlike the message, recommended_reps keeps the original Number objects, so 8.9 stays 8.9
     * here, while recommended_weights uses the same strings as the message.
     */
    override fun properties(): Map<String, Any> = listOfNotNull(
        listOf(source).firstNotNullOfOrNull { p -> p?.name?.let { v -> "source" to v } },
        listOf(workoutId).firstNotNullOfOrNull { p -> p?.let { v -> "workout_id" to v } },
        listOf(supersetGroup).firstNotNullOfOrNull { p -> p?.let { v -> "superset_group" to v } },
        listOf(exerciseId).firstNotNullOfOrNull { p -> p?.let { v -> "exercise_id" to v } },
        listOf(environment).firstNotNullOfOrNull { p -> p?.name?.let { v -> "environment" to v } },
        listOf(recommendedReps).firstNotNullOfOrNull { p -> p?.let { v -> "recommended_reps" to v } },
        listOf(recommendedWeights).firstNotNullOfOrNull { p -> p?.map { v -> v.toString() }?.let { v -> "recommended_weights" to v } },
        listOf(exerciseGroupUuid).firstNotNullOfOrNull { p -> p?.let { v -> "exercise_group_uuid" to v } },
        listOf(name).firstNotNullOfOrNull { p -> p?.let { v -> "name" to v } },
    ).toMap()

    override fun name(): String = "ExerciseAdded"
}
