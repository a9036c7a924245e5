/*
 * Holds the exercise templates listed under the JSON key exercise_templates, with a
 * Moshi-generated adapter.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExerciseTemplatesResponseDto(
    @Json(name = "exercise_templates")
    val exerciseTemplates: List<ExerciseTemplateDto>,
)
