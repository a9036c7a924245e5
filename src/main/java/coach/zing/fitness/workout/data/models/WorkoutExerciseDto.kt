/*
 * Describes one exercise as read from JSON, with some properties named differently from their
 * keys, such as uuid read into id, limb_movement_pattern into movementPattern and body_area into
 * bodyArea. Nullable properties such as time, side, repeats, weight and askEffort may be null or
 * absent. Non-null ones such as title, coachNotes, both equipment lists and the non-null video and
 * preview templates must be present.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.workout.SetOrdering
import app.workout.Side
import app.workout.WorkoutFocus

@JsonClass(generateAdapter = true)
data class WorkoutExerciseDto(
    @Json(name = "uuid")
    val id: String,
    @Json(name = "time")
    val time: Int?,
    @Json(name = "title")
    val title: String,
    @Json(name = "side")
    val side: Side?,
    @Json(name = "coach_notes")
    val coachNotes: String,
    @Json(name = "equipment")
    val equipment: List<String>,
    @Json(name = "additional_equipment")
    val additionalEquipment: List<String>,
    @Json(name = "muscle_groups_link")
    val muscleGroupsLink: String,
    @Json(name = "audio_coach_notes_template")
    val audioCoachNotesTemplate: AudioCoachNotesTemplateDto?,
    @Json(name = "video_1194_834_template")
    val video1194_834_Template: String?,
    @Json(name = "video_1080_1920_template")
    val video1080_1920_Template: String,
    @Json(name = "video_1920_1080_template")
    val video1920_1080_Template: String,
    @Json(name = "preview_1194_834_template")
    val preview1194_834_Template: String?,
    @Json(name = "preview_834_834_template")
    val preview834_834_Template: String,
    @Json(name = "repeats")
    val repeats: Int?,
    @Json(name = "weight")
    val weight: Double?,
    @Json(name = "ask_effort")
    val askEffort: Boolean?,
    @Json(name = "limb_movement_pattern")
    val movementPattern: SetOrdering?,
    @Json(name = "body_area")
    val bodyArea: WorkoutFocus?,
)
