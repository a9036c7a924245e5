package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * onScreenText and audio are required. Video may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class CompletionScreenDto(
    @Json(name = "on_screen_text") val onScreenText: String,
    @Json(name = "audio") val audio: String,
    @Json(name = "video") val video: String?
)
