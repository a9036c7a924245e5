/*
 * Holds one page of daily activity score records plus the next and previous cursors, each of which
 * may be null.
 */
package coach.zing.fitness.streaks.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DailyActivityScorePageDto(
  @Json(name = "results")
  val results: List<DailyActivityScoreDto>?,
  @Json(name = "next")
  val next: String?,
  @Json(name = "previous")
  val previous: String?
)
