/*
 * Holds the profile fields that can be sent in an update, each tied to a snake_case JSON key by
 * @Json. The Kotlin names environment and weight map to preferred_environment and current_weight.
 * Every property is nullable and has no default, so any subset of fields can be left null.
 */
package coach.zing.fitness.authorization.data.models

import app.fitness.BodyType
import app.fitness.FitnessGoal
import app.fitness.FitnessLevel
import app.fitness.Gender
import app.fitness.HealthIssue
import app.fitness.TargetMuscle
import app.fitness.TrainingLocation
import app.fitness.WorkoutActivity
import app.measurement.Measurement
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi looks up ProfileUpdateDtoJsonAdapter in this package for this
 * type. That adapter spells out its own key strings, so renaming a key here also means changing
 * its options list and toJson names.
 */
@JsonClass(generateAdapter = true)
data class ProfileUpdateDto(
    @Json(name = "age") val age: Int?,
    @Json(name = "name") val name: String?,
    @Json(name = "height") val height: Double?,
    @Json(name = "fitness_level") val fitnessLevel: FitnessLevel?,
    @Json(name = "preferred_environment") val environment: TrainingLocation?,
    @Json(name = "preferred_workout_duration") val preferredWorkoutDuration: Int?,
    @Json(name = "current_weight") val weight: Double?,
    @Json(name = "gender") val gender: Gender?,
    @Json(name = "motivational_coach") val motivationalCoach: String?,
    @Json(name = "units") val units: Measurement.UnitSystem?,
    @Json(name = "primary_goal") val primaryGoal: FitnessGoal?,
    @Json(name = "health_problems") val healthProblems: List<HealthIssue>?,
    @Json(name = "equipment_by_environment") val equipmentByEnvironment: List<EquipmentByEnvironmentDto>?,
    @Json(name = "target_muscles") val targetMuscles: List<TargetMuscle>?,
    @Json(name = "body_type") val bodyType: BodyType?,
    @Json(name = "training_frequency") val trainingFrequency: Int?,
    @Json(name = "workout_activities") val workoutActivities: List<WorkoutActivity>?,
    @Json(name = "onboarding_completed") val onboardingCompleted: Boolean?,
    @Json(name = "image_storage_consent") val imageStorageConsent: Boolean?,
    @Json(name = "calisthenics_workout_plan") val calisthenicsWorkoutPlan: Boolean?,
    @Json(name = "additional_params") val additionalParams: Map<String,Any>?,
)
