/*
 * Declares Retrofit calls for syncing workouts: results are read page by page through a cursor,
 * and generated workouts are fetched for a list of ids.
 */
package coach.zing.fitness.workout.data.api

import coach.zing.fitness.workout.data.models.WorkoutResponseDto
import coach.zing.fitness.workout.data.models.WorkoutSyncResultResponseDto
import coach.zing.fitness.workout.data.models.WorkoutsIdsDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface WorkoutSyncApi {
    /**
     * A null paginationToken makes Retrofit leave out the cursor parameter entirely.
     */
    @GET("v3/workout/workout-results/fetch")
    suspend fun fetchWorkoutResults(
        @Query("cursor") paginationToken: String?
    ): WorkoutSyncResultResponseDto

    @POST("v3/workout/generated-workouts-list")
    suspend fun fetchWorkoutsByIds(
        @Body ids: WorkoutsIdsDto
    ): WorkoutResponseDto
}
