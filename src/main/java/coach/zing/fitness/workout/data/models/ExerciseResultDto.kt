/*
 * Holds one exercise's recorded result as JSON-mapped fields. Every field is nullable and defaults
 * to null, so any key may be absent.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExerciseResultDto(
    @Json(name = "duration") val duration: Int? = null,
    @Json(name = "repeats") val repeats: Int? = null,
    @Json(name = "weight") val weight: Double? = null,
    @Json(name = "is_completed") val isCompleted: Boolean? = null,
)
