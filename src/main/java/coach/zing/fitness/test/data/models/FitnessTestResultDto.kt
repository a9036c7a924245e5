/*
 * Holds one client's fitness test result as read from JSON, with each snake_case key mapped onto a
 * camelCase property. The same metrics repeat for sprint, squats and push-ups: level, score, total
 * and correct reps, a nested speed series, average and maximum speed, time in seconds, endurance
 * and movement quality. Overall fitness age, level, score, benchmark name and a nested challenge
 * object sit alongside them.
 */
package coach.zing.fitness.test.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi reads this class through a generated adapter, and it matches keys by name, so the order of
 * the properties does not matter. No property is nullable or has a default, so that adapter throws
 * JsonDataException when any key is missing or null. A payload without "benchmark_name", for
 * example, fails as a whole instead of yielding a partial result.
 */
@JsonClass(generateAdapter = true)
data class FitnessTestResultDto(
    @Json(name = "client_uuid") val clientId: String,
    @Json(name = "sprint_level") val sprintLevel: Float,
    @Json(name = "squats_correct_reps") val squatsCorrectReps: Int,
    @Json(name = "squats_level") val squatsLevel: Float,
    @Json(name = "fitness_challenge_info") val fitnessChallengeInfo: FitnessChallengeInfoDto,
    @Json(name = "sprint_correct_reps") val sprintCorrectReps: Int,
    @Json(name = "squats_avg_speed") val squatsAvgSpeed: Float,
    @Json(name = "push_ups_score") val pushUpsScore: Int,
    @Json(name = "push_ups_max_speed") val pushUpsMaxSpeed: Float,
    @Json(name = "sprint_speed") val sprintSpeed: List<List<Float>>,
    @Json(name = "sprint_score") val sprintScore: Int,
    @Json(name = "push_ups_total_reps") val pushUpsTotalReps: Int,
    @Json(name = "fitness_age") val fitnessAge: Int,
    @Json(name = "squats_speed") val squatsSpeed: List<List<Float>>,
    @Json(name = "sprint_avg_speed") val sprintAvgSpeed: Float,
    @Json(name = "fitness_level") val fitnessLevel: Float,
    @Json(name = "squats_score") val squatsScore: Int,
    @Json(name = "sprint_total_reps") val sprintTotalReps: Int,
    @Json(name = "push_ups_correct_reps") val pushUpsCorrectReps: Int,
    @Json(name = "push_ups_level") val pushUpsLevel: Float,
    @Json(name = "squats_movement_quality") val squatsMovementQuality: Float,
    @Json(name = "squats_time_seconds") val squatsTimeSeconds: Float,
    @Json(name = "sprint_max_speed") val sprintMaxSpeed: Float,
    @Json(name = "sprint_time_seconds") val sprintTimeSeconds: Float,
    @Json(name = "push_ups_endurance") val pushUpsEndurance: Float,
    @Json(name = "sprint_movement_quality") val sprintMovementQuality: Float,
    @Json(name = "squats_endurance") val squatsEndurance: Float,
    @Json(name = "squats_max_speed") val squatsMaxSpeed: Float,
    @Json(name = "push_ups_time_seconds") val pushUpsTimeSeconds: Float,
    @Json(name = "squats_total_reps") val squatsTotalReps: Int,
    @Json(name = "fitness_score") val fitnessScore: Int,
    @Json(name = "push_ups_avg_speed") val pushUpsAvgSpeed: Float,
    @Json(name = "benchmark_name") val benchmarkName: String,
    @Json(name = "push_ups_speed") val pushUpsSpeed: List<List<Float>>,
    @Json(name = "push_ups_movement_quality") val pushUpsMovementQuality: Float
)
