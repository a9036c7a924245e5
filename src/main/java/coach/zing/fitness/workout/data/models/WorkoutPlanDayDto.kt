/*
 * Holds one day of a workout plan as read from JSON, mapping snake_case keys to properties; only
 * actual_workout and completed_at may be null.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkoutPlanDayDto(
    @Json(name = "uuid") val uuid: String,
    @Json(name = "config") val config: WorkoutPlanDayConfigDto,
    @Json(name = "planned_workout") val plannedWorkout: WorkoutDto,
    @Json(name = "actual_workout") val actualWorkout: String?,
    @Json(name = "completed_at") val completedAt: String?,
    @Json(name = "day_of_cycle") val dayOfCycle: Int
)
