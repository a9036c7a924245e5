/*
 * Holds one exercise's sync result. Duration, repeats and weight may be null, but the completion
 * flag must be present.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkoutSyncExerciseResultDto(
    @Json(name = "duration") val duration: Int?,
    @Json(name = "repeats") val repeats: Int?,
    @Json(name = "weight") val weight: Float?,
    @Json(name = "is_completed") val isCompleted: Boolean
)
