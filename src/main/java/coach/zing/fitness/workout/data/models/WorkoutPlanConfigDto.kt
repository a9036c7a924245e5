/*
 * Models a workout plan request as JSON: cycle size, weekly frequency, goal text, environment and
 * a list of per-day WorkoutPlanDayConfigDto entries under snake_case keys.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.workout.Environment

@JsonClass(generateAdapter = true)
data class WorkoutPlanConfigDto(
    @Json(name = "cycle_size") val cycleSize: Int,
    @Json(name = "frequency") val frequency: Int,
    @Json(name = "goal") val goal: String,
    @Json(name = "environment") val environment: Environment,
    @Json(name = "days_config") val daysConfig: List<WorkoutPlanDayConfigDto>
)
