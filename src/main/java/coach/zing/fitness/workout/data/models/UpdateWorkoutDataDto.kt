package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of POST v3/workout/get-updated-workout-data/: the workout to recompute.
 */
@JsonClass(generateAdapter = true)
data class UpdateWorkoutDataDto(
    @Json(name = "workout") val workout: WorkoutDto,
)
