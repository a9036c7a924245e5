/*
 * Top-level workout sync payload. It holds the generated and client workout ids, start and end
 * times as strings, an optional muscle load, a list of pauses, and the block results sent under
 * workout_results.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkoutSyncResultDto(
    @Json(name = "generated_workout_uuid") val generatedWorkoutUUID: String,
    @Json(name = "client_workout_id") val clientWorkoutId: String,
    @Json(name = "start_time") val startTime: String,
    @Json(name = "end_time") val endTime: String,
    @Json(name = "muscle_load") val muscleLoad: MuscleLoadDto?,
    @Json(name = "pauses") val pauses: List<WorkoutSyncResultPauseDto>,
    @Json(name = "workout_results") val blocks: List<WorkoutSyncBlockDetailsDto>
)
