/*
 * Retrofit endpoint that POSTs a scenario body and suspends until the decoded response object
 * arrives.
 */
package coach.zing.fitness.feature.home.api

import coach.zing.fitness.feature.home.api.models.ZingAiResponseDto
import coach.zing.fitness.feature.home.api.models.ZingAiScenarioDto
import retrofit2.http.Body
import retrofit2.http.POST

interface ZingAiApi {
    @POST("v3/chatgpt/gpt-chat-completion")
    suspend fun sendScenario(@Body request: ZingAiScenarioDto): ZingAiResponseDto
}
