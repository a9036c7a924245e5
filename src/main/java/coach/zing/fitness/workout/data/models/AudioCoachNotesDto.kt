/*
 * Maps a JSON object with snake_case keys to a list of extra tips, a main tip and an exercise
 * name, all nullable.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioCoachNotesDto(
    @Json(name = "add_tip") val addTip: List<String>?,
    @Json(name = "main_tip") val mainTip: String?,
    @Json(name = "exercise_name") val exerciseName: String?
)
