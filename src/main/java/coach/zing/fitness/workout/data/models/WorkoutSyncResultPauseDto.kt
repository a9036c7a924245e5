/*
 * One pause, held as required start_time and end_time strings mapped from snake_case JSON keys.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkoutSyncResultPauseDto(
  @Json(name = "start_time") val startTime: String,
  @Json(name = "end_time") val endTime: String
)
