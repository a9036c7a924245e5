/*
 * Wraps a required list of workout ID strings under the JSON key workouts_uuids.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkoutsIdsDto(
  @Json(name = "workouts_uuids") val workoutIds: List<String>
)
