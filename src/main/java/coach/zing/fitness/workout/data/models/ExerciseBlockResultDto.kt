/*
 * Maps a JSON object with exercise_uuid, exercise_results and an optional user_effort onto three
 * properties for Moshi.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExerciseBlockResultDto(
    @Json(name = "exercise_uuid") val exerciseId: String,
    @Json(name = "exercise_results") val exerciseResults: List<ExerciseResultDto>,
    @Json(name = "user_effort") val userEffort: String?
)
