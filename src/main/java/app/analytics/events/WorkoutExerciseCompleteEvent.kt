/*
 * Turns logged and recommended exercise values into an analytics event with two views of the same
 * data: a nested ExerciseSetLog proto from payload() and a flat map with string keys from
 * properties(). Both views come from the same eight constructor values, so a new or renamed field
 * has to be added to both methods to keep them in step. Decimal values are sent as strings in both
 * views.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import com.google.protobuf.ByteString
import app.workout.proto.Event
import app.workout.proto.ExerciseSetLog
import java.math.BigDecimal

/**
 * Every field is optional. A null value leaves its proto field unset and drops its key from
 * properties().
 */
class WorkoutExerciseCompleteEvent(
    private val success: Boolean?,
    private val actualDuration: BigDecimal?,
    private val loggedReps: Int?,
    private val loggedWeight: BigDecimal?,
    private val recommendedReps: Int?,
    private val recommendedWeights: BigDecimal?,
    private val workoutId: String?,
    private val exerciseId: String?,
) : AnalyticsEvent {

    // The header is always empty
    private fun headerBytes(): ByteString {
        return ByteString.EMPTY
    }

    override fun payload(): EventPayload {
        val eventBuilder = Event.newBuilder()
        // BigDecimal.toString() keeps the scale, so a weight of 12.50 is sent as "12.50" and not
        // "12.5", and it can use exponent notation such as "1E+3". Rep counts are widened from Int
        // to Long for the proto setters, so every Int value fits.
        eventBuilder.setWorkoutExerciseComplete(
            ExerciseSetLog.newBuilder()
                .apply { success?.let { setSuccess(it) } }
                .apply { actualDuration?.let { setActualDuration(it.toString()) } }
                .apply { loggedReps?.let { setLoggedReps(it.toLong()) } }
                .apply { loggedWeight?.let { setLoggedWeight(it.toString()) } }
                .apply { recommendedReps?.let { setRecommendedReps(it.toLong()) } }
                .apply { recommendedWeights?.let { setRecommendedWeights(it.toString()) } }
                .apply { workoutId?.let { setWorkoutId(it) } }
                .apply { exerciseId?.let { setExerciseId(it) } }
                .build()
        )

        // The message is built once here, and payload reserializes this same snapshot on every
        // call.
        val builtEvent = eventBuilder.build()
        return object : EventPayload {
            override val payload: ByteString get() = builtEvent.toByteString()
            override val header: ByteString get() = headerBytes()
        }
    }

    override fun name(): String = "WorkoutExerciseComplete"

    override fun destinations(): List<String> = emptyList()

    /**
     * Reps stay Int here while the proto gets Long, and decimals go in as the same strings. For
     * example, loggedReps = 8 with loggedWeight = null yields "logged_reps" to 8 and no
     * "logged_weight" key.
     */
    override fun properties(): Map<String, Any> {
        return mapOf(
            "success" to success,
            "actual_duration" to actualDuration?.toString(),
            "logged_reps" to loggedReps,
            "logged_weight" to loggedWeight?.toString(),
            "recommended_reps" to recommendedReps,
            "recommended_weights" to recommendedWeights?.toString(),
            "workout_id" to workoutId,
            "exercise_id" to exerciseId
        ).filterValues { it != null }.mapValues { it.value!! }
    }
}
