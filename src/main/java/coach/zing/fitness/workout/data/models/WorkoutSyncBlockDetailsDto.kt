/*
 * Describes one workout block for sync: its name, type, rest time, specified repeats and list of
 * exercise results, each read from a required JSON key.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkoutSyncBlockDetailsDto(
    @Json(name = "block_name") val name: String,
    @Json(name = "block_type") val type: String,
    @Json(name = "block_rest_time") val restTime: Int,
    @Json(name = "block_specified_repeats") val repeats: Int,
    @Json(name = "block_results") val exercises: List<WorkoutSyncBlockResultDto>,
)
