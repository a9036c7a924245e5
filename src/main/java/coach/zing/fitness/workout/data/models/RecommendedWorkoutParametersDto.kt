package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.workout.Environment
import app.workout.Intensity
import app.workout.MuscleGroup
import app.workout.PainArea
import app.workout.WorkoutKind

/**
 * Recommended workout parameters.
 */
@JsonClass(generateAdapter = true)
data class RecommendedWorkoutParametersDto(
  @Json(name = "category")
  val category: WorkoutKind,
  @Json(name = "environment")
  val environment: Environment,
  @Json(name = "fitness_level")
  val fitnessLevel: String,
  @Json(name = "equipment")
  val equipment: List<String>,
  @Json(name = "intensity")
  val intensity: Intensity,
  @Json(name = "duration")
  val duration: Int,
  @Json(name = "health_restrictions")
  val healthRestrictions: List<PainArea>,
  @Json(name = "muscles")
  val muscles: List<MuscleGroup>,
  @Json(name = "allow_supersets")
  val allowSupersets: Boolean,
  @Json(name = "calisthenics")
  val calisthenics: Boolean,
)
