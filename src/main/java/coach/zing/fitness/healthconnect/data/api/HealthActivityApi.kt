/*
 * Retrofit endpoint that uploads a list of health activity DTOs as one POST body.
 */
package coach.zing.fitness.healthconnect.data.api

import coach.zing.fitness.healthconnect.data.models.HealthActivityDto
import retrofit2.http.Body
import retrofit2.http.POST

interface HealthActivityApi {
    @POST("v3/android-health/save")
    suspend fun saveHealthActivities(
        @Body healthActivities: List<HealthActivityDto>,
    )
}
