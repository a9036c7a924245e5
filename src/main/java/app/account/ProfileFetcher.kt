/*
 * Reads one profile from the repository's profile flow rather than observing it.
 */
package app.account

import app.fitness.UserProfile
import app.profile.ProfileRepository
import kotlinx.coroutines.flow.firstOrNull

class ProfileFetcher(private val profileRepository: ProfileRepository) {
    /**
     * Yields null both when the first emitted profile is null and when the flow completes without
     * emitting.
     */
    suspend fun getCurrentProfile(): UserProfile? {
        return profileRepository.observeProfile().firstOrNull()
    }
}
