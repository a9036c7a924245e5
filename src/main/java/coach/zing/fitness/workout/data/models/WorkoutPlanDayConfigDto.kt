/*
 * Holds one day's settings for a workout plan as an immutable value whose thirteen properties map
 * to snake_case JSON keys. Every property is non-null and has no default, so a decoder must find
 * every key.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.workout.Environment

/**
 * generateAdapter = true pairs this class with WorkoutPlanDayConfigDtoJsonAdapter, which Moshi
 * then uses wherever this type is read or written, including days_config lists.
 */
@JsonClass(generateAdapter = true)
public data class WorkoutPlanDayConfigDto(
  @Json(name = "environment")
  public val environment: Environment,
  @Json(name = "muscles")
  public val muscles: List<String>,
  @Json(name = "category")
  public val category: String,
  @Json(name = "fitness_level")
  public val fitnessLevel: String,
  @Json(name = "intensity")
  public val intensity: String,
  @Json(name = "count")
  public val count: Long,
  @Json(name = "equipment")
  public val equipment: List<String>,
  @Json(name = "duration")
  public val duration: Long,
  @Json(name = "health_restrictions")
  public val healthRestrictions: List<String>,
  @Json(name = "allow_supersets")
  public val allowSupersets: Boolean,
  @Json(name = "allow_cardio")
  public val allowCardio: Boolean,
  @Json(name = "allow_default")
  public val allowDefault: Boolean,
  @Json(name = "rep_range")
  public val repRange: String,
)
