/*
 * Describes a workout plan read from JSON: its settings, whether it is active, the current day, an
 * optional switch date and the list of its days.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkoutPlanDto(
    @Json(name = "uuid") val uuid: String,
    @Json(name = "config") val config: WorkoutPlanConfigDto,
    @Json(name = "is_active") val isActive: Boolean,
    @Json(name = "current_day") val currentDay: Int,
    @Json(name = "switch_date") val switchDate: String?,
    @Json(name = "plan_days") val planDays: List<WorkoutPlanDayDto>,
)
