/*
 * Declares Retrofit endpoints for workout data. Retrofit builds the implementation, and each
 * suspend method makes one HTTP call under the v3 paths, returning the decoded DTO or throwing if
 * the call fails. Generation, updates, results and the training-program plan send POST bodies.
 * Muscle freshness is read with GET and written with PUT. Templates and the plan are both
 * requested against an exercise compatibility version.
 */
package coach.zing.fitness.workout.data.api

import coach.zing.fitness.workout.data.models.ExerciseCompatVersionDto
import coach.zing.fitness.workout.data.models.ExerciseTemplatesResponseDto
import coach.zing.fitness.workout.data.models.MuscleLoadDto
import coach.zing.fitness.workout.data.models.RecommendedWorkoutParametersResponseDto
import coach.zing.fitness.workout.data.models.UpdateWorkoutDataDto
import coach.zing.fitness.workout.data.models.UpdateWorkoutDataResponseDto
import coach.zing.fitness.workout.data.models.WorkoutGeneratorConfigDto
import coach.zing.fitness.workout.data.models.WorkoutPlanResponseDto
import coach.zing.fitness.workout.data.models.WorkoutResponseDto
import coach.zing.fitness.workout.data.models.WorkoutResultRequestDto
import coach.zing.fitness.workout.data.models.WorkoutResultResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface WorkoutApi {

    @POST("v3/workout/generate-workout")
    suspend fun generateWorkout(
        @Body configs: List<WorkoutGeneratorConfigDto>
    ): WorkoutResponseDto

    /**
     * The trailing slash here and in the workout-plan path is part of the requested URL, so
     * removing it changes which path is called.
     */
    @POST("v3/workout/get-updated-workout-data/")
    suspend fun updateWorkoutData(
        @Body updateWorkoutInfoDto: UpdateWorkoutDataDto
    ): UpdateWorkoutDataResponseDto

    @GET("v3/workout/recommended-workout-parameters")
    suspend fun getRecommendedWorkoutParameters(): RecommendedWorkoutParametersResponseDto

    @GET("v3/workout/muscle-freshness")
    suspend fun getMuscleFreshness(): MuscleLoadDto

    /**
     * Unit return type, so no response body is decoded.
     */
    @PUT("v3/workout/muscle-freshness")
    suspend fun saveMuscleFreshness(
        @Body muscleLoad: MuscleLoadDto
    )

    /**
     * compatVersion becomes a query parameter, e.g. 3 gives ?exercises_compat_version=3.
     */
    @GET("v3/workout/exercise-templates-versioned")
    suspend fun getTemplates(
        @Query("exercises_compat_version") compatVersion: Int
    ): ExerciseTemplatesResponseDto

    @POST("v3/workout/workout-results")
    suspend fun sendWorkoutResults(
        @Body results: List<@JvmSuppressWildcards WorkoutResultRequestDto>
    ): WorkoutResultResponseDto

    /**
     * Sent as POST, with the compatibility version in the JSON body rather than in the query as
     * getTemplates does.
     */
    @POST("v3/training-programs/workout-plan/")
    suspend fun getWorkoutPlan(
        @Body exerciseCompatVersion: ExerciseCompatVersionDto
    ): WorkoutPlanResponseDto
}
