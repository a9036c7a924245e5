/*
 * Holds a status string and the list of recommended workout parameter sets parsed from JSON.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter maps the JSON key recommended_workout_parameters onto the parameters
 * property.
 */
@JsonClass(generateAdapter = true)
data class RecommendedWorkoutParametersResponseDto(
  @Json(name = "status")
  val status: String,
  @Json(name = "recommended_workout_parameters")
  val parameters: List<RecommendedWorkoutParametersDto>,
)
