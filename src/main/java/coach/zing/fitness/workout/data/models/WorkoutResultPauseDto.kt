/*
 * One pause, whose start and end times may each be null or absent.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkoutResultPauseDto(
  @Json(name = "start_time") val startTime: Long?,
  @Json(name = "end_time") val endTime: Long?,
)
