/*
 * Holds one set of a workout: its SetPart type and exercise list, both non-null, plus an optional
 * name, rest times and repeat count; each @Json name gives its JSON key.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.workout.SetPart

@JsonClass(generateAdapter = true)
data class WorkoutExercisesSetDto(
    @Json(name = "type")
    val type: SetPart,
    @Json(name = "exercises")
    val exercises: List<WorkoutExerciseDto>,
    @Json(name = "name")
    val name: String?,
    @Json(name = "rest_between_exercises")
    val restBetweenExercises: Int?,
    @Json(name = "rest_time")
    val restTime: Int?,
    @Json(name = "repeats")
    val repeats: Int?,
)
