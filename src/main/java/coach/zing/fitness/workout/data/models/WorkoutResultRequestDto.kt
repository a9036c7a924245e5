/*
 * Result payload carrying a required start time, two workout ids, block results and pauses. The
 * property generatedWorkoutId is keyed "generated_workout_uuid" in JSON.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkoutResultRequestDto(
  @Json(name = "start_time") val startTime: Long,
  @Json(name = "client_workout_id") val clientWorkoutId: String,
  @Json(name = "generated_workout_uuid") val generatedWorkoutId: String,
  @Json(name = "workout_results") val workoutResults: List<WorkoutBlockResultDto>,
  @Json(name = "pauses") val pauses: List<WorkoutResultPauseDto>,
)
