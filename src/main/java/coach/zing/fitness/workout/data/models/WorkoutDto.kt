/*
 * Holds one workout decoded from JSON: identifiers, workout data, completion screen and exercise
 * blocks. Each @Json name gives the JSON key for its property.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkoutDto(

    @Json(name = "uuid")
    val uuid: String,

    @Json(name = "type")
    val type: String,

    @Json(name = "environment")
    val environment: String,

    @Json(name = "workout_data")
    val workoutData: WorkoutDataDto,

    @Json(name = "completion_screen")
    val completionScreen: CompletionScreenDto,

    @Json(name = "exercises_blocks")
    val exercises: List<WorkoutExercisesSetDto>,
)
