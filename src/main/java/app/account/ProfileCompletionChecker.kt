/*
 * Takes the first emitted profile, writes it back, and reports whether it has any value; no stored
 * profile gives false.
 */
package app.account

import kotlinx.coroutines.flow.first
import app.profile.ProfileRepository

class ProfileCompletionChecker(private val profileRepository: ProfileRepository) {
    suspend fun isProfileComplete(): Boolean {
        val profile = profileRepository.observeProfiles().first() ?: return false
        profileRepository.updateProfile(profile)
        return profile.hasAnyValue()
    }
}
