/*
 * Holds one block's sync result: the effort text, the exercise uuid and its list of exercise
 * results, each under a snake_case JSON key.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkoutSyncBlockResultDto(
    @Json(name = "user_effort") val userEffort: String,
    @Json(name = "exercise_uuid") val exerciseId: String,
    @Json(name = "exercise_results") val exerciseResults: List<WorkoutSyncExerciseResultDto>
)
