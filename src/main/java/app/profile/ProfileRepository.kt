package app.profile

import app.fitness.ProfileUpdate
import app.fitness.UserProfile
import kotlinx.coroutines.flow.Flow

/**
 * The user's profile: kept in the local database, sent to and fetched from the backend, with the
 * pending local update and the additional profile params beside it.
 */
interface ProfileRepository {
    suspend fun clearProfile()

    suspend fun createProfile(profile: UserProfile)

    fun observeProfiles(): Flow<ProfileUpdate?>

    suspend fun saveProfile(profile: ProfileUpdate)

    suspend fun fetchStoredProfile(): Map<String, Any?>?

    suspend fun fetchProfile(userId: String)

    suspend fun saveSettings(settings: Map<String, Any?>)

    suspend fun updateProfile(profile: ProfileUpdate)

    fun observeProfile(): Flow<UserProfile?>
}
