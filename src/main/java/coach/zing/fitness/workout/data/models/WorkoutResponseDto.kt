/*
 * Pairs a required status string with a required list of workouts, keyed "status" and "workouts"
 * in JSON.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkoutResponseDto(
  @Json(name = "status") val status: String,
  @Json(name = "workouts") val workouts: List<WorkoutDto>,
)
