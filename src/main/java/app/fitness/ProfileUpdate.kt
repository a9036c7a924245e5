/*
 * Holds a partial profile change in which every field is optional and null means "not provided".
 * Updates are combined with merge, where the argument's non-null values override the receiver's,
 * so later updates can be folded onto earlier ones. hasAnyValue checks only the fields listed by
 * filledFields, so an update that carries just name, age, units or similar reports no value.
 */
package app.fitness

import app.measurement.Measurement

/**
 * Each field defaults to null, so callers can build an update that names only the fields they
 * change, and copy keeps the rest.
 */
data class ProfileUpdate(
    val age: Int? = null,
    val name: String? = null,
    val height: Double? = null,
    val weight: Double? = null,
    val email: String? = null,
    val gender: Gender? = null,
    val preferredWorkoutDuration: Int? = null,
    val fitnessLevel: FitnessLevel? = null,
    val environment: TrainingLocation? = null,
    val healthProblems: List<HealthIssue>? = null,
    val units: Measurement.UnitSystem? = null,
    val primaryGoal: FitnessGoal? = null,
    val gymEquipment: List<String>? = null,
    val homeEquipment: List<String>? = null,
    val bodyType: BodyType? = null,
    val targetMuscles: List<TargetMuscle>? = null,
    val workoutActivities: List<WorkoutActivity>? = null,
    val trainingFrequency: Int? = null,
    val onboardingCompleted: Boolean? = null,
    val isCalisthenicsEnabled: Boolean? = null,
    val imageStorageConsent: Boolean? = null,
    val additionalParams: Map<String, Any?>? = null,

    ) {
    /**
     * Recomputed on every access, it lists ten training-preference fields and omits age, name,
     * height, weight, email, gender, units, bodyType, workoutActivities, onboardingCompleted,
     * imageStorageConsent and additionalParams.
     */
    val filledFields: List<Any?>
        get() = listOf(
            fitnessLevel,
            environment,
            gymEquipment,
            homeEquipment,
            primaryGoal,
            healthProblems,
            trainingFrequency,
            targetMuscles,
            isCalisthenicsEnabled,
            preferredWorkoutDuration
        )

    /**
     * Only null is tested, so an empty list counts as a value: ProfileUpdate(gymEquipment =
     * emptyList()) returns true, while ProfileUpdate(name = "x") returns false.
     */
    fun hasAnyValue() = filledFields.any { it != null }

    // Merge ProfileUpdate objects, prioritizing not null values from the new object
    fun merge(
        other: ProfileUpdate
    ): ProfileUpdate {
        // Non-null fields of other win, so null can never clear an existing value, while empty
        // lists do replace.
        return this.copy(
            age = other.age ?: this.age,
            name = other.name ?: this.name,
            height = other.height ?: this.height,
            weight = other.weight ?: this.weight,
            email = other.email ?: this.email,
            gender = other.gender ?: this.gender,
            preferredWorkoutDuration = other.preferredWorkoutDuration
                ?: this.preferredWorkoutDuration,
            fitnessLevel = other.fitnessLevel ?: this.fitnessLevel,
            environment = other.environment ?: this.environment,
            healthProblems = other.healthProblems ?: this.healthProblems,
            units = other.units ?: this.units,
            primaryGoal = other.primaryGoal ?: this.primaryGoal,
            gymEquipment = other.gymEquipment ?: this.gymEquipment,
            homeEquipment = other.homeEquipment ?: this.homeEquipment,
            bodyType = other.bodyType ?: this.bodyType,
            targetMuscles = other.targetMuscles ?: this.targetMuscles,
            workoutActivities = other.workoutActivities ?: this.workoutActivities,
            trainingFrequency = other.trainingFrequency ?: this.trainingFrequency,
            onboardingCompleted = other.onboardingCompleted ?: this.onboardingCompleted,
            isCalisthenicsEnabled = other.isCalisthenicsEnabled ?: this.isCalisthenicsEnabled,
            imageStorageConsent = other.imageStorageConsent ?: this.imageStorageConsent,
            additionalParams = other.additionalParams ?: this.additionalParams,
        )
    }
}
