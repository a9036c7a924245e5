/*
 * Declares the Retrofit calls that fetch daily activity score records one page at a time by cursor
 * and post a batch of them back.
 */
package coach.zing.fitness.streaks.data.api

import coach.zing.fitness.streaks.data.models.DailyActivityScoreDto
import coach.zing.fitness.streaks.data.models.DailyActivityScorePageDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface StreakApi {

    /**
     * Retrofit leaves out the cursor parameter when it is null.
     */
    @GET("v3/activity-streaks/fetch")
    suspend fun fetchActivityStreaks(@Query("cursor") paginationToken: String?): DailyActivityScorePageDto?

    @POST("v3/activity-streaks/save")
    suspend fun sendStreaks(@Body streaks: List<DailyActivityScoreDto>)

}
