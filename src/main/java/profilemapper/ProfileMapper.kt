/*
 * Converts fitness profile data among three shapes: the domain UserProfile and ProfileUpdate, the
 * network ProfileDto and update request, and the stored ProfileDbo and ProfileUpdateDbo. A full
 * profile goes out as a DTO with metric height and weight. It comes back from a DTO into a DBO,
 * where missing fields fall back to UserProfile's companion defaults, and it is read from the DBO
 * into a UserProfile with height and weight converted to the stored unit system. Partial updates
 * travel as ProfileUpdate, can be saved and reloaded as ProfileUpdateDbo, and are sent as a
 * request whose equipment lists are completed from the stored profile. The class holds no state,
 * so its methods may be called in any order.
 */
package profilemapper

import app.fitness.BodyType
import app.fitness.FitnessGoal
import app.fitness.FitnessLevel
import app.fitness.Gender
import app.fitness.HealthIssue
import app.fitness.ProfileUpdate
import app.fitness.TargetMuscle
import app.fitness.TrainingLocation
import app.fitness.UserProfile
import app.fitness.WorkoutActivity
import app.measurement.MeasureFactory
import app.measurement.UnitConverter
import app.measurement.Measurement.UnitSystem
import app.profile.db.ProfileDbo
import app.profile.db.ProfileUpdateDbo
import coach.zing.fitness.authorization.data.models.EquipmentByEnvironmentDto
import coach.zing.fitness.authorization.data.models.ProfileDto
import coach.zing.fitness.authorization.data.models.ProfileUpdateDto
import coach.zing.fitness.authorization.data.models.ProfileUpdateRequestDto

/**
 * Mapper for converting between domain profile models and DTOs/DBOs.
 */
class ProfileMapper() {

    /**
     * Builds the upload form of a full profile. Height and start weight are converted to metric
     * and only the bare number is kept, so the DTO carries metric numbers whatever profile.units
     * says. registrationSource is always "android", target muscles become labels, and the two
     * equipment lists are merged into one list tagged by location.
     */
    fun toProfileDto(profile: UserProfile): ProfileDto {
        return ProfileDto(
            motivationalCoach = profile.coachName,
            units = profile.units,
            height = UnitConverter.convert(
                profile.height,
                UnitSystem.METRIC
            ).value,
            fitnessLevel = profile.fitnessLevel.value,
            registrationSource = "android",
            preferredEnvironment = profile.preferredEnvironment,
            name = profile.name,
            preferredWorkoutDuration = profile.preferredWorkoutDuration,
            targetMuscles = profile.targetMuscles.map { it.label },
            startWeight = UnitConverter.convert(
                profile.startWeight,
                UnitSystem.METRIC
            ).value,
            age = profile.age,
            primaryGoal = profile.primaryGoal,
            gender = profile.gender,
            equipmentByEnvironment = profile.homeEquipment.map {
                // Each home item is tagged HOME so that dtoToDbo can split the merged list back by
                // environment; home entries come first in the merged list.
                EquipmentByEnvironmentDto(it, TrainingLocation.HOME)
            } + profile.gymEquipment.map {
                // Gym entries follow the home entries, and blank shortcuts are kept here, unlike
                // in toUpdateRequest.
                EquipmentByEnvironmentDto(it, TrainingLocation.GYM)
            },
            healthProblems = profile.healthProblems,
            bodyType = profile.bodyType,
            workoutActivities = profile.workoutActivities,
            trainingFrequency = profile.trainingFrequency,
            onboardingCompleted = profile.onboardingCompleted,
            calisthenicsWorkoutPlan = profile.isCalisthenicsEnabled
        )
    }

    /**
     * Wraps a partial update in a request DTO. Fields are copied as given, so null still means
     * unchanged; only equipment and motivationalCoach are derived rather than copied.
     */
    fun toUpdateRequest(profileUpdate: ProfileUpdate, profile: ProfileDbo): ProfileUpdateRequestDto {
        // An update that names gym equipment uses it, otherwise the stored gym list is used, so a
        // change to home equipment alone still sends the complete gym list.
        val gymEquipment = (profileUpdate.gymEquipment.takeIf { it != null } ?: profile.gymEquipment)
            .map { EquipmentByEnvironmentDto(it, TrainingLocation.GYM) }
        val homeEquipment = (profileUpdate.homeEquipment.takeIf { it != null } ?: profile.homeEquipment)
            .map { EquipmentByEnvironmentDto(it, TrainingLocation.HOME) }
        // Equipment is sent only when at least one of the two lists is set in the update,
        // otherwise null leaves it out. Example: update gym = ["bench"], home = null, stored home
        // = ["mat"] gives [bench/GYM, mat/HOME].
        val equipmentByEnvironment = when (profileUpdate.gymEquipment != null || profileUpdate.homeEquipment != null) {
            // Blank shortcuts are dropped after merging, so gym ["", "bench"] yields only bench.
            // An update with two empty lists sends an empty list, not null.
            true -> (gymEquipment + homeEquipment).filter { it.shortcut.isNotBlank() }
            else -> null
        }

        val profileUpdateDto = ProfileUpdateDto(
            name = profileUpdate.name,
            height = profileUpdate.height,
            weight = profileUpdate.weight,
            age = profileUpdate.age,
            motivationalCoach = profileUpdate.gender?.let { gender ->
                when (gender.normalize()) {
                    // A coach is chosen only when the update sets gender: a gender that normalizes
                    // to FEMALE picks "jennifer", and any other gender picks "john". Without a
                    // gender, motivationalCoach stays null.
                    Gender.FEMALE -> "jennifer"
                    else -> "john"
                }
            },
            gender = profileUpdate.gender,
            environment = profileUpdate.environment,
            equipmentByEnvironment = equipmentByEnvironment,
            units = profileUpdate.units,
            healthProblems = profileUpdate.healthProblems,
            primaryGoal = profileUpdate.primaryGoal,
            preferredWorkoutDuration = profileUpdate.preferredWorkoutDuration,
            onboardingCompleted = profileUpdate.onboardingCompleted,
            bodyType = profileUpdate.bodyType,
            workoutActivities = profileUpdate.workoutActivities,
            trainingFrequency = profileUpdate.trainingFrequency,
            fitnessLevel = profileUpdate.fitnessLevel,
            imageStorageConsent = profileUpdate.imageStorageConsent,
            targetMuscles = profileUpdate.targetMuscles,
            calisthenicsWorkoutPlan = profileUpdate.isCalisthenicsEnabled,
            additionalParams = profileUpdate.additionalParams as Map<String, Any>?
        )

        return ProfileUpdateRequestDto(
            profile = profileUpdateDto
        )
    }

    /**
     * Stores a downloaded profile under userId. Each missing DTO field is replaced by the matching
     * UserProfile companion default, by "" for coach and name, or by false for calisthenics, and
     * enums are stored as their label or value strings. With equipmentByEnvironment null, both
     * lists take their defaults. A present list with no GYM entries gives an empty gym list, not
     * the default. preferredWorkoutDuration and onboardingCompleted are copied with no fallback.
     */
    fun dtoToDbo(dto: ProfileDto, userId: String) =
        ProfileDbo(
            id = userId,
            motivationalCoach = dto.motivationalCoach ?: "",
            units = dto.units?.label ?: UserProfile.Companion.defaultUnits.label,
            height = dto.height ?: UserProfile.Companion.defaultHeight.value,
            fitnessLevel = dto.fitnessLevel ?: UserProfile.Companion.defaultFitnessLevel.value,
            preferredEnvironment = dto.preferredEnvironment?.value ?: UserProfile.Companion.defaultPreferredEnvironment.value,
            name = dto.name ?: "",
            targetMuscles = dto.targetMuscles ?: UserProfile.Companion.defaultTargetMuscles.map { it.label },
            startWeight = dto.startWeight ?: UserProfile.Companion.defaultStartWeight,
            preferredWorkoutDuration = dto.preferredWorkoutDuration,
            age = dto.age ?: UserProfile.Companion.defaultAge,
            primaryGoal = dto.primaryGoal?.label ?: UserProfile.Companion.defaultPrimaryGoal.label,
            gender = dto.gender?.value ?: UserProfile.Companion.defaultGender.value,
            homeEquipment = dto.equipmentByEnvironment?.filter { it.environment == TrainingLocation.HOME }?.map { it.shortcut } ?: UserProfile.Companion.defaultHomeEquipment,
            gymEquipment = dto.equipmentByEnvironment?.filter { it.environment == TrainingLocation.GYM }?.map { it.shortcut } ?: UserProfile.Companion.defaultGymEquipment,
            healthProblems = dto.healthProblems?.map { it.label } ?: UserProfile.Companion.defaultHealthProblems.map { it.label },
            bodyType = dto.bodyType?.value ?: UserProfile.Companion.defaultBodyType.value,
            trainingFrequency = dto.trainingFrequency ?: UserProfile.Companion.defaultTrainingFrequency,
            workoutActivities = dto.workoutActivities?.map { it.label } ?: UserProfile.Companion.defaultWorkoutActivities.map { it.label },
            onboardingCompleted = dto.onboardingCompleted,
            isCalisthenicsEnabled = dto.calisthenicsWorkoutPlan ?: false
        )


    /**
     * Rebuilds the domain profile from stored strings through each enum's fromLabel or fromValue.
     * Height and start weight are read as metric numbers, wrapped as metric measurements and
     * converted into the unit system named by dbo.units, so an imperial profile gets its height
     * and weight back in imperial units. A null workoutActivities list becomes empty.
     */
    fun dboToProfile(dbo: ProfileDbo): UserProfile =
        UserProfile(
            id = dbo.id,
            name = dbo.name,
            age = dbo.age,
            healthProblems = dbo.healthProblems.map { HealthIssue.fromLabel(it) },
            units = UnitSystem.fromLabel(dbo.units),
            height = UnitConverter.convert(
                MeasureFactory.createLength(
                    dbo.height,
                    UnitSystem.METRIC
                ),
                UnitSystem.fromLabel(dbo.units)
            ),
            preferredWorkoutDuration = dbo.preferredWorkoutDuration,
            workoutActivities = dbo.workoutActivities?.map { WorkoutActivity.fromLabel(it) } ?: emptyList(),
            bodyType = BodyType.fromValue(dbo.bodyType),
            fitnessLevel = FitnessLevel.fromValue(dbo.fitnessLevel),
            preferredEnvironment = TrainingLocation.fromValue(dbo.preferredEnvironment),
            targetMuscles = dbo.targetMuscles.map { TargetMuscle.fromLabel(it) },
            startWeight = UnitConverter.convert(
                MeasureFactory.createWeight(
                    dbo.startWeight,
                    UnitSystem.METRIC
                ),
                UnitSystem.fromLabel(dbo.units)
            ),
            primaryGoal = FitnessGoal.fromLabel(dbo.primaryGoal),
            gender = Gender.fromValue(dbo.gender),
            trainingFrequency = dbo.trainingFrequency,
            homeEquipment = dbo.homeEquipment,
            gymEquipment = dbo.gymEquipment,
            onboardingCompleted = dbo.onboardingCompleted,
            isCalisthenicsEnabled = dbo.isCalisthenicsEnabled,
        )

    /**
     * Restores a saved partial update. Each nullable string is parsed only when present, so absent
     * fields stay null and keep meaning unchanged. Equipment lists, height, weight and additional
     * params pass through as stored, and the stored timestamp is not carried into the
     * ProfileUpdate.
     */
    fun dboToProfileUpdate(profile: ProfileUpdateDbo) = ProfileUpdate(
        age = profile.age,
        name = profile.name,
        height = profile.height,
        weight = profile.weight,
        gender = profile.gender?.let { Gender.fromValue(it) },
        preferredWorkoutDuration = profile.preferredWorkoutDuration,
        fitnessLevel = profile.fitnessLevel?.let { FitnessLevel.fromValue(it) },
        environment = profile.environment?.let { TrainingLocation.fromValue(it) },
        primaryGoal = profile.primaryGoal?.let { FitnessGoal.fromLabel(it) },
        units = profile.units?.let { UnitSystem.fromLabel(it) },
        healthProblems = profile.healthProblems?.map { HealthIssue.fromLabel(it) },
        gymEquipment = profile.gymEquipment,
        homeEquipment = profile.homeEquipment,
        bodyType = profile.bodyType?.let { BodyType.fromValue(it) },
        targetMuscles = profile.targetMuscles?.map { TargetMuscle.fromLabel(it) },
        workoutActivities = profile.workoutActivities?.map { WorkoutActivity.fromLabel(it) },
        trainingFrequency = profile.trainingFrequency,
        onboardingCompleted = profile.onboardingCompleted,
        isCalisthenicsEnabled = profile.isCalisthenicsEnabled,
        imageStorageConsent = profile.imageStorageConsent,
        additionalParams = profile.additionalProfileParams,
    )

    /**
     * Reverses dboToProfileUpdate: enums become their value or label strings and null stays null.
     * timestamp is set to the current wall-clock time, so saving the same update twice yields
     * records that differ in timestamp. Height and weight are copied with no unit conversion,
     * unlike the full-profile path.
     */
    fun profileUpdateToDbo(profile: ProfileUpdate) = ProfileUpdateDbo(
        name = profile.name,
        height = profile.height,
        weight = profile.weight,
        gender = profile.gender?.value,
        fitnessLevel = profile.fitnessLevel?.value,
        environment = profile.environment?.value,
        primaryGoal = profile.primaryGoal?.label,
        units = profile.units?.label,
        timestamp = System.currentTimeMillis(),
        healthProblems = profile.healthProblems?.map { it.label },
        age = profile.age,
        targetMuscles = profile.targetMuscles?.map { it.label },
        workoutActivities = profile.workoutActivities?.map { it.label },
        preferredWorkoutDuration = profile.preferredWorkoutDuration,
        bodyType = profile.bodyType?.value,
        trainingFrequency = profile.trainingFrequency,
        onboardingCompleted = profile.onboardingCompleted,
        isCalisthenicsEnabled = profile.isCalisthenicsEnabled,
        imageStorageConsent = profile.imageStorageConsent,
        additionalProfileParams = profile.additionalParams,
        homeEquipment = profile.homeEquipment,
        gymEquipment = profile.gymEquipment
    )

    
}
