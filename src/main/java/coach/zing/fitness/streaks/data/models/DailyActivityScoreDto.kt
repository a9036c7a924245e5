/*
 * Holds one day's activity score, MET minutes and streak length, each mapped from a snake_case
 * JSON key through Moshi.
 */
package coach.zing.fitness.streaks.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyActivityScoreDto(
  @Json(name = "date")
  val date: String,
  @Json(name = "activity_score")
  val score: Double,
  @Json(name = "total_met_minutes")
  val metMinutes: Double,
  @Json(name = "streak_length")
  val streak: Int
)
