/*
 * Describes roadmap data received as JSON, with each property bound to a snake_case key by @Json.
 * @JsonClass has Moshi generate its adapter. Most properties are nullable and default to null, so
 * an absent key simply leaves null.
 */
package coach.zing.fitness.data.body.scan.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only shouldChangeGoal and roadmapPoints have no default and a non-null type. JSON that lacks
 * either key, or holds null for it, cannot become an instance.
 */
@JsonClass(generateAdapter = true)
data class QuadeVioRoadmapDataDto(

    @Json(name = "target_category")
    val targetCategory: String? = null,

    @Json(name = "fat_to_burn")
    val fatToBurn: Double? = null,

    @Json(name = "calories_to_burn")
    val caloriesToBurn: Int? = null,

    @Json(name = "calories_to_burn_per_day")
    val caloriesToBurnPerDay: Int? = null,

    @Json(name = "days")
    val days: Int? = null,

    @Json(name = "pushups")
    val pushUps: Int? = null,

    @Json(name = "running_miles")
    val runningMiles: Int? = null,

    @Json(name = "yoga_hours")
    val yogaHours: Int? = null,

    @Json(name = "target_fat_percentage")
    val targetFatPercentage: Double? = null,

    @Json(name = "should_change_goal")
    val shouldChangeGoal: Boolean,

    @Json(name = "lmi")
    val lmi: Double? = null,

    @Json(name = "target_weight")
    val targetWeight: Double? = null,

    @Json(name = "lean_mass_to_gain")
    val leanMassToGain: Double? = null,

    @Json(name = "target_category_name")
    val targetCategoryName: String? = null,

    @Json(name = "target_lmi")
    val targetLmi: Double? = null,

    @Json(name = "days_to_result")
    val daysToResult: Int? = null,

    @Json(name = "workouts")
    val workouts: Int? = null,

    @Json(name = "eggs")
    val eggs: Int? = null,

    @Json(name = "days_are_exceeded")
    val daysAreExceeded: Boolean? = null,

    @Json(name = "roadmap_points")
    val roadmapPoints: List<QuadeVioRoadmapPointDto>
)
