/*
 * Describes one workout as it is read from and written to JSON, with each constructor property
 * tied by its @Json annotation to a snake_case key. Four properties are non-null (name, the
 * estimated duration and both muscle-group lists), so decoding needs those keys with non-null
 * values; all others may be null or absent.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true has Moshi use a generated adapter class, so a renamed property or key
 * must stay in step with that adapter.
 */
@JsonClass(generateAdapter = true)
data class WorkoutDataDto(
    @Json(name = "name") val name: String,
    @Json(name = "intensity") val intensity: String?,
    @Json(name = "estimated_workout_duration") val estimatedWorkoutDuration: EstimatedWorkoutDurationDto,
    @Json(name = "workout_time") val workoutTime: Int?,
    @Json(name = "preset_name") val presetName: String?,
    @Json(name = "preset_type") val presetType: String?,
    @Json(name = "zing_tip") val zingTip: String?,
    @Json(name = "good_for") val goodFor: List<String>?,
    @Json(name = "total_rounds") val totalRounds: Int?,
    @Json(name = "description") val description: String?,
    @Json(name = "predicted_muscle_load") val predictedMuscleLoad: MuscleLoadDto?,
    @Json(name = "muscle_groups_primary_muscles") val muscleGroupsPrimaryMuscles: List<String>,
    @Json(name = "muscle_groups_secondary_muscles") val muscleGroupsSecondaryMuscles: List<String>,
    @Json(name = "mobility") val mobility: Int?,
    @Json(name = "relax") val relax: Int?,
    @Json(name = "stretch") val stretch: Int?,
    @Json(name = "warmup") val warmup: Int?,
    @Json(name = "met_max") val metMax: Float?,
    @Json(name = "met_average") val metAverage: Float?,
    @Json(name = "is_calisthenics") val isCalisthenics: Boolean?,
)
