/*
 * Holds three required strings read from the JSON keys types, duration and frequency.
 */
package coach.zing.fitness.data.body.scan.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuadeVioTypesOfWorkoutsDto(
  @Json(name = "types")
  val types: String,
  @Json(name = "duration")
  val duration: String,
  @Json(name = "frequency")
  val frequency: String
)
