/*
 * Holds a user profile as exchanged in JSON, with each constructor parameter bound by @Json to a
 * snake_case key; the "current_weight" key fills startWeight. Only registrationSource is
 * non-nullable, so it is the one key an incoming object must carry, and every other property may
 * be absent or null.
 */
package coach.zing.fitness.authorization.data.models

import app.fitness.BodyType
import app.fitness.FitnessGoal
import app.fitness.Gender
import app.fitness.HealthIssue
import app.fitness.TrainingLocation
import app.fitness.WorkoutActivity
import app.measurement.Measurement
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi use ProfileDtoJsonAdapter for this type, so adding, renaming
 * or retyping a parameter here needs the same change in that adapter's options, fields, fromJson
 * and toJson.
 */
@JsonClass(generateAdapter = true)
public data class ProfileDto(
    @param:Json(name = "motivational_coach") val motivationalCoach: String?,
    @param:Json(name = "units") val units: Measurement.UnitSystem?,
    @param:Json(name = "height") val height: Double?,
    @param:Json(name = "fitness_level") val fitnessLevel: String?,
    @param:Json(name = "registration_source") val registrationSource: String,
    @param:Json(name = "preferred_environment") val preferredEnvironment: TrainingLocation?,
    @param:Json(name = "name") val name: String?,
    @param:Json(name = "preferred_workout_duration") val preferredWorkoutDuration: Int?,
    @param:Json(name = "target_muscles") val targetMuscles: List<String>?,
    @param:Json(name = "current_weight") val startWeight: Double?,
    @param:Json(name = "age") val age: Int?,
    @param:Json(name = "primary_goal") val primaryGoal: FitnessGoal?,
    @param:Json(name = "gender") val gender: Gender?,
    @param:Json(name = "equipment_by_environment") val equipmentByEnvironment: List<EquipmentByEnvironmentDto>?,
    @param:Json(name = "health_problems") val healthProblems: List<HealthIssue>?,
    @param:Json(name = "body_type") val bodyType: BodyType?,
    @param:Json(name = "training_frequency") val trainingFrequency: Int?,
    @param:Json(name = "workout_activities") val workoutActivities: List<WorkoutActivity>?,
    @param:Json(name = "onboarding_completed") val onboardingCompleted: Boolean?,
    @param:Json(name = "calisthenics_workout_plan") val calisthenicsWorkoutPlan: Boolean?,
)
