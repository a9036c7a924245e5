/*
 * Holds one round of a set result: optional reps, weight and duration, and a required completion
 * flag.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WorkoutSetResultRoundDataDbo(
    @Json(name = "reps") val reps: Int?,
    @Json(name = "weight") val weight: Double?,
    @Json(name = "duration") val duration: Int?,
    @Json(name = "is_completed") val isCompleted: Boolean,
)
