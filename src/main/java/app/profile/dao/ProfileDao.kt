package app.profile.dao

import app.profile.db.ProfileDbo
import app.profile.db.ProfileUpdateDbo
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for the profile and profile_update tables; ProfileDaoImpl is its generated
 * implementation. Each table holds at most the one row its flow emits.
 */
interface ProfileDao {

    fun getProfile(): Flow<ProfileDbo?>

    fun getProfileUpdate(): Flow<ProfileUpdateDbo?>

    suspend fun insertProfile(profile: ProfileDbo)

    suspend fun insertProfileUpdate(profileUpdate: ProfileUpdateDbo)

    suspend fun deleteProfile()

    suspend fun deleteProfileUpdates()
}
