package app.account

import app.fitness.ProfileUpdate
import kotlinx.coroutines.flow.first
import app.profile.ProfileRepository

/**
 * Saves the given profile. When a profile is already stored, the given one is
 * merged into it before saving.
 */
class ProfileUpdater(
    private val profileRepository: ProfileRepository,
) {
    suspend fun updateProfile(update: ProfileUpdate) {
        // Reads only the currently stored profile, not later updates.
        val existing = profileRepository
            .observeProfiles()
            .first()

        // With nothing stored, the update is saved as the whole profile.
        if (existing == null) {
            profileRepository.saveProfile(update)
            return
        }

        profileRepository.saveProfile(existing.merge(update))
    }
}
