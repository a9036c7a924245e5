/*
 * Holds a workout result response: a status string plus two muscle load values read from their
 * snake_case JSON keys.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkoutResultResponseDto(
    @Json(name = "status") val status: String,
    @Json(name = "user_muscle_freshness") val muscleFreshness: MuscleLoadDto,
    @Json(name = "workout_muscle_load") val muscleLoad: MuscleLoadDto,
)
