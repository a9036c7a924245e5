/*
 * Holds a status, an optional message and the WorkoutDataDto, each mapped from a snake_case JSON
 * key by Moshi.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateWorkoutDataResponseDto(
    @Json(name = "status")
    val status: String,
    @Json(name = "message")
    val message: String?,
    @Json(name = "workout_data")
    val workoutData: WorkoutDataDto
)
