/*
 * Builds a live profile by overlaying a partial update from one repository flow onto the stored
 * profile from another. A missing stored profile is replaced by the default, and a null update
 * passes the stored profile through. Otherwise each non-null update field wins. Height and weight
 * are then converted to the resolved units, and consecutive equal results are dropped.
 */
package app.account

import app.fitness.UserProfile
import app.measurement.MeasureFactory
import app.measurement.UnitConverter
import app.profile.ProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ProfileFlowCombiner(
    private val profileRepository: ProfileRepository
) {
    fun profileFlow(): Flow<UserProfile> {
        // combine emits nothing until both flows have emitted once, then emits again whenever
        // either flow emits, pairing it with the other flow's latest value.
        return combine(
            profileRepository.observeProfile().map { profile ->
                profile ?: UserProfile.default
            },
            profileRepository.observeProfiles()
        ) { stored, update ->
            if (update == null) {
                return@combine stored
            }

            // Units are resolved before the copy so that the conversion below uses them; an update
            // with null units keeps the stored units as the conversion target.
            val units = update.units ?: stored.units
            // Raw update height and weight are wrapped by MeasureFactory before conversion. Fields
            // the update does not carry, such as the id, are kept from the stored profile.
            stored.copy(
                name = update.name ?: stored.name,
                age = update.age ?: stored.age,
                healthProblems = update.healthProblems ?: stored.healthProblems,
                units = units,
                height = update.height?.let { MeasureFactory.createLength(it) } ?: stored.height,
                preferredWorkoutDuration = update.preferredWorkoutDuration
                    ?: stored.preferredWorkoutDuration,
                fitnessLevel = update.fitnessLevel ?: stored.fitnessLevel,
                preferredEnvironment = update.environment ?: stored.preferredEnvironment,
                startWeight = update.weight?.let { MeasureFactory.createWeight(it) } ?: stored.startWeight,
                primaryGoal = update.primaryGoal ?: stored.primaryGoal,
                gender = update.gender ?: stored.gender,
                trainingFrequency = update.trainingFrequency ?: stored.trainingFrequency,
                homeEquipment = update.homeEquipment ?: stored.homeEquipment,
                gymEquipment = update.gymEquipment ?: stored.gymEquipment,
                isCalisthenicsEnabled = update.isCalisthenicsEnabled ?: stored.isCalisthenicsEnabled
            ).let { converted ->
                converted.copy(
                    height = UnitConverter.convert(converted.height, units),
                    startWeight = UnitConverter.convert(converted.startWeight, units)
                )
            }
        }.distinctUntilChanged()
    }
}
