/*
 * Reports the end of a workout with its durations, completion figures, success flags, number, id
 * and saved state. payload() copies each non-null field into a WorkoutSummary protobuf nested in
 * an Event, while properties() puts the same values under snake_case keys and drops nulls.
 * BigDecimal values travel as their toString text in both outputs, Booleans stay Booleans, and
 * workoutNumber becomes Long only in the proto. The payload object fixes its bytes when it is
 * built and always carries an empty header; destinations() returns no names.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.workout.proto.Event
import app.workout.proto.WorkoutSummary
import com.google.protobuf.ByteString
import java.math.BigDecimal

/**
 * Of the three madeExercise fields for the cool-down, main and warm-up parts, the main-part one
 * uses "Exercise" in the singular, and its setter and map key keep that form.
 */
class WorkoutEndEvent(
    private val actualDuration: BigDecimal?,
    private val completenessLevel: BigDecimal?,
    private val madeExercisesPercentCooldownPart: BigDecimal?,
    private val madeExercisePercentMainPart: BigDecimal?,
    private val madeExercisesPercentWarmupPart: BigDecimal?,
    private val success: Boolean?,
    private val workoutNumber: Int?,
    private val estimatedDuration: BigDecimal?,
    private val successMain50: Boolean?,
    private val workoutId: String?,
    private val isSaved: Boolean?,
) : AnalyticsEvent {

    override fun name(): String = "WorkoutEnd"

    class WorkoutEndPayload internal constructor(
        builder: Event.Builder,
        event: WorkoutEndEvent
    ) : EventPayload {
        private val payloadBytes = builder.build().toByteString()
        private val headerBytes = event.emptyHeader()

        override val payload: ByteString get() = payloadBytes
        override val header: ByteString get() = headerBytes
    }

    private fun emptyHeader(): ByteString = ByteString.EMPTY

    override fun payload(): EventPayload {
        val event = WorkoutSummary.newBuilder()
        
        actualDuration?.let { event.setActualDuration(it.toString()) }
        completenessLevel?.let { event.setCompletenessLevel(it.toString()) }
        madeExercisesPercentCooldownPart?.let { event.setMadeExercisesPercentCooldownPart(it.toString()) }
        madeExercisePercentMainPart?.let { event.setMadeExercisePercentMainPart(it.toString()) }
        madeExercisesPercentWarmupPart?.let { event.setMadeExercisesPercentWarmupPart(it.toString()) }
        success?.let { event.setSuccess(it) }
        // workoutNumber widens from Int to Long here, so 12 becomes 12L, but properties() reports
        // it as the Int 12.
        workoutNumber?.let { event.setWorkoutNumber(it.toLong()) }
        estimatedDuration?.let { event.setEstimatedDuration(it.toString()) }
        successMain50?.let { event.setSuccessMain50(it) }
        workoutId?.let { event.setWorkoutId(it) }
        isSaved?.let { event.setIsSaved(it) }
        
        val builder = Event.newBuilder()
        builder.setWorkoutSummary(event.build())
        return WorkoutEndPayload(builder, this)
    }

    override fun destinations(): List<String> = emptyList()

    // Only properties with a value are reported
    override fun properties(): Map<String, Any> = buildMap<String, Any?> {
        put("actual_duration", actualDuration?.toString())
        put("completeness_level", completenessLevel?.toString())
        put("made_exercises_percent_cooldown_part", madeExercisesPercentCooldownPart?.toString())
        put("made_exercise_percent_main_part", madeExercisePercentMainPart?.toString())
        put("made_exercises_percent_warmup_part", madeExercisesPercentWarmupPart?.toString())
        put("success", success)
        put("workout_number", workoutNumber)
        put("estimated_duration", estimatedDuration?.toString())
        // successMain50 maps to the key success_main_50, and a false value is kept, since only
        // nulls are filtered.
        put("success_main_50", successMain50)
        put("workout_id", workoutId)
        put("is_saved", isSaved)
    }.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
}
