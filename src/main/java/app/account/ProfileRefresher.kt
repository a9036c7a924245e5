/*
 * Triggers a profile fetch for the signed-in user only when needed.
 */
package app.account

import app.auth.AuthRepository
import app.profile.ProfileRepository
import kotlinx.coroutines.flow.first

class ProfileRefresher(
    private val profileRepository: ProfileRepository,
    private val authRepository: AuthRepository
) {
    /**
     * Fetches only when no profile is stored yet or when forced.
     */
    suspend fun refreshProfile(forceRefresh: Boolean) {
        // Suspends until the profile flow emits once and uses only that first value.
        val currentProfile = profileRepository.observeProfile().first()
        if (currentProfile != null && !forceRefresh) {
            return
        }
        // Throws IllegalArgumentException if the first auth state is null, so call this only after
        // sign-in.
        val userId = requireNotNull(authRepository.getAuthStateFlow().first())
        profileRepository.fetchProfile(userId)
    }
}
