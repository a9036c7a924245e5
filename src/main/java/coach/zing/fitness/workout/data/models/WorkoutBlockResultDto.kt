/*
 * Describes one workout block result: its repeat count, name, type, rest time and per-exercise
 * results, all required and mapped to snake_case JSON keys.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkoutBlockResultDto(
    @Json(name = "block_specified_repeats")
    val blockSpecifiedRepeats: Int,
    @Json(name = "block_name")
    val blockName: String,
    @Json(name = "block_type")
    val blockType: String,
    @Json(name = "block_rest_time")
    val blockRestTime: Int,
    @Json(name = "block_results")
    val blockResults: List<ExerciseBlockResultDto>
)
