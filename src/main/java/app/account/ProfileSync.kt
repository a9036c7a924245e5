/*
 * Writes a full profile for the signed-in user, built from the first partial update in the
 * repository's update flow. Each missing field is filled from the default profile, never from an
 * existing stored profile. When no update is available, the default profile with only the user id
 * set is written instead. Both paths end in createProfile, and only the update path converts
 * height and weight.
 */
package app.account

import app.fitness.UserProfile
import app.measurement.MeasureFactory
import app.measurement.UnitConverter
import app.auth.AuthRepository
import app.profile.ProfileRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class ProfileSync(
    private val profileRepository: ProfileRepository,
    private val authRepository: AuthRepository
) {
    suspend fun syncProfile() {
        // The first auth state is used as the profile id and must be non-null, or
        // IllegalArgumentException is thrown.
        val profileId = requireNotNull(authRepository.getAuthStateFlow().first())
        // Yields null if the first update is null or the update flow completes empty, and both
        // cases take the default path below.
        val update = profileRepository.observeProfiles().firstOrNull()

        if (update == null) {
            // The default is written as-is, with no unit conversion.
            val profile = UserProfile.default.copy(id = profileId)
            profileRepository.createProfile(profile)
            return
        }

        // These units drive the conversion at the end, so an update without units converts to the
        // default units.
        val units = update.units ?: UserProfile.default.units
        // Unlike the live combiner, this also copies bodyType, targetMuscles and
        // onboardingCompleted from the update.
        val profile = UserProfile.default.copy(
            id = profileId,
            name = update.name ?: UserProfile.default.name,
            age = update.age ?: UserProfile.default.age,
            healthProblems = update.healthProblems ?: UserProfile.default.healthProblems,
            units = units,
            height = update.height?.let { MeasureFactory.createLength(it) }
                ?: UserProfile.default.height,
            preferredWorkoutDuration = update.preferredWorkoutDuration
                ?: UserProfile.default.preferredWorkoutDuration,
            bodyType = update.bodyType ?: UserProfile.default.bodyType,
            fitnessLevel = update.fitnessLevel ?: UserProfile.default.fitnessLevel,
            preferredEnvironment = update.environment ?: UserProfile.default.preferredEnvironment,
            targetMuscles = update.targetMuscles ?: UserProfile.default.targetMuscles,
            startWeight = update.weight?.let { MeasureFactory.createWeight(it) }
                ?: UserProfile.default.startWeight,
            primaryGoal = update.primaryGoal ?: UserProfile.default.primaryGoal,
            gender = update.gender ?: UserProfile.default.gender,
            trainingFrequency = update.trainingFrequency ?: UserProfile.default.trainingFrequency,
            homeEquipment = update.homeEquipment ?: UserProfile.default.homeEquipment,
            gymEquipment = update.gymEquipment ?: UserProfile.default.gymEquipment,
            onboardingCompleted = update.onboardingCompleted ?: UserProfile.default.onboardingCompleted,
            isCalisthenicsEnabled = update.isCalisthenicsEnabled ?: UserProfile.default.isCalisthenicsEnabled
        )

        // Height and weight are converted only after the whole profile is built, so a defaulted
        // height is converted too.
        profileRepository.createProfile(
            profile.copy(
                height = UnitConverter.convert(profile.height, units),
                startWeight = UnitConverter.convert(profile.startWeight, units)
            )
        )
    }
}
