/*
 * Carries workout generator settings as a JSON model: training environment, target muscle groups,
 * workout kind, fitness level, exercise count, duration, equipment names, pain areas and flags for
 * calisthenics, supersets and cardio. Each property is tied to its snake_case JSON key through
 * @Json.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.workout.Environment
import app.workout.Intensity
import app.workout.MuscleGroup
import app.workout.PainArea
import app.workout.WorkoutKind

/**
 * Only intensity and allowCardio are nullable, so the JSON adapter accepts null or a missing key
 * for those two and rejects both for every other field.
 */
@JsonClass(generateAdapter = true)
data class WorkoutGeneratorConfigDto(
    @Json(name = "environment") val environment: Environment,
    @Json(name = "muscles") val muscles: List<MuscleGroup>,
    @Json(name = "category") val category: WorkoutKind,
    @Json(name = "calisthenics") val calisthenics: Boolean,
    @Json(name = "fitness_level") val fitnessLevel: String,
    @Json(name = "intensity") val intensity: Intensity?,
    @Json(name = "count") val count: Int,
    @Json(name = "equipment") val equipment: List<String>,
    @Json(name = "duration") val duration: Int,
    @Json(name = "health_restrictions") val healthRestrictions: List<PainArea>,
    @Json(name = "allow_supersets") val allowSupersets: Boolean,
    @Json(name = "allow_cardio") val allowCardio: Boolean?,
    @Json(name = "exercises_compat_version") val exerciseCompatVersion: Int
)
