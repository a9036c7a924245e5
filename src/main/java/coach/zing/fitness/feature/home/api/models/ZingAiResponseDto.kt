/*
 * Response body holding the returned text, its tone and a boolean flag, and all three JSON keys
 * are required.
 */
package coach.zing.fitness.feature.home.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZingAiResponseDto(
    @Json(name = "is_generated_by_chatgpt")
    val isGeneratedByChatGpt: Boolean,
    @Json(name = "content")
    val content: String,
    @Json(name = "tone")
    val tone: String
)
