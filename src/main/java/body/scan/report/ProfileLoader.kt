package body.scan.report

import kotlinx.coroutines.flow.firstOrNull
import app.profile.ProfileRepository
import app.fitness.UserProfile
import app.fitness.Gender

class ProfileLoader(private val profileRepository: ProfileRepository) {

    /**
     * Fetches the current user profile. Optionally replaces its name
     * with a placeholder chosen by gender.
     *
     * @return [UserProfile] or null if no profile is available.
     */
    suspend fun loadProfile(showPlaceholderName: Boolean): UserProfile? {
        // A null here returns null at once and skips the placeholder step.
        val profile = profileRepository.observeProfile().firstOrNull() ?: return null

        return if (showPlaceholderName) {
            // Every gender other than FEMALE falls to the else branch.
            val placeholderName = when (profile.gender) {
                Gender.FEMALE -> "Jane"
                else -> "Joe"
            }
            // Only the name changes, and the other fields carry over into the returned copy.
            profile.copy(name = placeholderName)
        } else {
            profile
        }
    }
}
