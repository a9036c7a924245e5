/*
 * A page of sync results: the results list is required, while next and previous may be null or
 * absent.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkoutSyncResultResponseDto(
  @Json(name = "next") val next: String?,
  @Json(name = "previous") val previous: String?,
  @Json(name = "results") val results: List<WorkoutSyncResultDto>
)
