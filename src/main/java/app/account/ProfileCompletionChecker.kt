package app.account

import kotlinx.coroutines.flow.first
import repository.ProfileRepository

class ProfileCompletionChecker(private val profileRepository: ProfileRepository) {
    suspend fun isProfileComplete(): Boolean {
        // Without a stored profile it counts as incomplete and no sync runs.
        val profile = profileRepository.profileFlow().first() ?: return false
        profileRepository.syncProfile(profile)
        return profile.hasAnyValue()
    }
}
