/*
 * Retrofit suspend call that POSTs one fitness test result DTO as the JSON request body.
 */
package coach.zing.fitness.test.data.api

import coach.zing.fitness.test.data.models.FitnessTestResultDto
import retrofit2.http.Body
import retrofit2.http.POST

interface FitnessTestApi {
    @POST("v3/benchmark/fitness_test")
    suspend fun sendResult(@Body result: FitnessTestResultDto)
}
