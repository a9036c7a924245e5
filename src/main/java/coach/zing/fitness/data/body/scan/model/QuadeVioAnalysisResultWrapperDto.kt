/*
 * Pairs a required status string with one required analysis result, as read from a JSON wrapper
 * object.
 */
package coach.zing.fitness.data.body.scan.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class QuadeVioAnalysisResultWrapperDto(
    @Json(name = "status") val status: String,
    @Json(name = "analysis_result") val analysisResult: QuadeVioAnalysisResultDto,
)
