/*
 * Holds exercise description text read from JSON: required instructions and tips lists plus an
 * optional main_mistake string.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExerciseDescriptionDbo(
    @Json(name = "instructions")
    val instructions: List<String>,
    @Json(name = "main_mistake")
    val mainMistake: String?,
    @Json(name = "tips")
    val tips: List<String>
)
