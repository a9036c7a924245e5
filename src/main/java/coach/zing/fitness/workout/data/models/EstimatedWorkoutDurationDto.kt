package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All three ints are required. A missing key fails parsing rather than defaulting to zero.
 */
@JsonClass(generateAdapter = true)
data class EstimatedWorkoutDurationDto(
    @Json(name = "warmup") val warmup: Int,
    @Json(name = "main_part") val mainPart: Int,
    @Json(name = "cooldown") val cooldown: Int
)
