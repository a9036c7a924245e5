/*
 * Holds one JSON page of analysis results: a required results list and an optional next string.
 */
package coach.zing.fitness.data.body.scan.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class QuadeVioAnalysisResultPageDto(
    @Json(name = "results") val results: List<QuadeVioAnalysisResultDto>,
    @Json(name = "next") val next: String?,
)
