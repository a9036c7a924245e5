/*
 * Wraps the plan in a response carrying a status string; both keys are required.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkoutPlanResponseDto(
    @Json(name = "status") val status: String,
    @Json(name = "workout_plan") val plan: WorkoutPlanDto
)
