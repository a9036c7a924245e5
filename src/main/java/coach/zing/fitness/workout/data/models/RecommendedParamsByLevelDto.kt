/*
 * Holds low, medium and high integers for each of three levels. Any level may be null, but a level
 * that is present holds three non-null integers.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendedParamsByLevelDto(
  @Json(name = "beginner") val beginner: LevelValuesDto?,
  @Json(name = "intermediate") val intermediate: LevelValuesDto?,
  @Json(name = "advanced") val advanced: LevelValuesDto?,
) {
  @JsonClass(generateAdapter = true)
  data class LevelValuesDto(
    @Json(name = "low") val low: Int,
    @Json(name = "medium") val medium: Int,
    @Json(name = "high") val high: Int,
  )
}
