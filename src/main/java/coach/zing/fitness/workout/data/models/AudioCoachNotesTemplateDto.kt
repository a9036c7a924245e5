package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Same shape as AudioCoachNotesDto, but read from the keys ending in _template.
 */
@JsonClass(generateAdapter = true)
data class AudioCoachNotesTemplateDto(
    @Json(name = "add_tip_template") val addTip: List<String>?,
    @Json(name = "main_tip_template") val mainTip: String?,
    @Json(name = "exercise_name_template") val exerciseName: String?
)
