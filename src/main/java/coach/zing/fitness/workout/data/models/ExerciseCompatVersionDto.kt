/*
 * Wraps the exercises_compat_version number, which defaults to 2 when not supplied.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExerciseCompatVersionDto(
    @Json(name = "exercises_compat_version")
    val compatVersion: Int = 2
)
