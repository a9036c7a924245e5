/*
 * Keeps a locally stored user profile in step with a remote profile API and exposes it as flows.
 * Create, fetch and update call the API first, then write the mapped response over the single
 * local profile row inside a Room transaction, so the delete and the insert commit together.
 * Pending edits are kept as separate update rows with their own flow, and extra settings go to a
 * separate parameter store. All conversion between API, database and domain forms goes through the
 * mapper.
 */
package app.profile

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.auth2.AdditionalProfileParamsRepository
import app.fitness.ProfileUpdate
import app.fitness.UserProfile
import app.profile.dao.ProfileDao
import app.profile.db.ProfileDbo
import app.profile.db.ProfileUpdateDbo
import coach.zing.fitness.authorization.data.api.AuthApi
import coach.zing.fitness.authorization.data.models.ProfileDto
import coach.zing.fitness.authorization.data.models.ProfileUpdateRequestDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import profilemapper.ProfileMapper

class ProfileRepositoryImpl(
    private val roomDatabase: RoomDatabase,
    private val authApi: AuthApi,
    private val profileDao: ProfileDao,
    private val profileDataStore: AdditionalProfileParamsRepository,
    private val mapper: ProfileMapper,
) : ProfileRepository {

    override suspend fun clearProfile() {
        profileDao.deleteProfile()
        profileDao.deleteProfileUpdates()
        // Settings are cleared by saving an empty map rather than by removing them.
        profileDataStore.saveAdditionalParams(emptyMap())
    }

    override suspend fun createProfile(profile: UserProfile) {
        val dto: ProfileDto = mapper.toProfileDto(profile)
        val created = authApi.createProfile(dto)
        // The stored row is keyed by the id of the profile passed in, not by anything in the
        // response.
        val dbo = mapper.dtoToDbo(created, profile.id)
        roomDatabase.withTransaction {
            profileDao.deleteProfile()
            profileDao.insertProfile(dbo)
        }
    }

    override fun observeProfiles(): Flow<ProfileUpdate?> {
        return profileDao.getProfileUpdate().dbo()
    }

    override suspend fun saveProfile(profile: ProfileUpdate) {
        val dto = mapper.profileUpdateToDbo(profile)
        profileDao.insertProfileUpdate(dto)
    }

    override suspend fun fetchStoredProfile(): Map<String, Any?>? {
        return profileDataStore.loadAdditionalParams()
    }

    override suspend fun fetchProfile(userId: String) {
        val dto = authApi.getProfile()
        val dbo = mapper.dtoToDbo(dto, userId)
        roomDatabase.withTransaction {
            // Pending update rows are dropped too, so a fetch discards local edits in favour of
            // the server copy.
            profileDao.deleteProfileUpdates()
            profileDao.deleteProfile()
            profileDao.insertProfile(dbo.copy(id = userId))
        }
    }

    override suspend fun saveSettings(settings: Map<String, Any?>) {
        profileDataStore.saveAdditionalParams(settings)
    }

    override suspend fun updateProfile(profile: ProfileUpdate) {
        // first() takes the current stored row; if there is none, the method returns without
        // calling the API.
        val existing = profileDao.getProfile().first() ?: return
        val request: ProfileUpdateRequestDto = mapper.toUpdateRequest(profile, existing)
        val dto = authApi.updateProfile(request)
        roomDatabase.withTransaction {
            profileDao.deleteProfile()
            profileDao.insertProfile(mapper.dtoToDbo(dto, existing.id))
        }
    }

    override fun observeProfile(): Flow<UserProfile?> {
        return profileDao.getProfile().dboField()
    }

    /**
     * Maps each emitted row to a domain profile as it arrives, passing null through, much like a
     * map operator on the database flow.
     */
    private fun Flow<ProfileDbo?>.dboField(): Flow<UserProfile?> = object : Flow<UserProfile?> {
        override suspend fun collect(collector: FlowCollector<UserProfile?>) {
            val transform = object : FlowCollector<ProfileDbo?> {
                override suspend fun emit(value: ProfileDbo?) {
                    val mapped = value?.let { mapper.dboToProfile(it) }
                    collector.emit(mapped)
                }
            }
            this@dboField.collect(transform)
        }
    }

    /**
     * Same pattern as dboField, applied to pending update rows instead of the profile row.
     */
    private fun Flow<ProfileUpdateDbo?>.dbo(): Flow<ProfileUpdate?> = object : Flow<ProfileUpdate?> {
        override suspend fun collect(collector: FlowCollector<ProfileUpdate?>) {
            val transform = object : FlowCollector<ProfileUpdateDbo?> {
                override suspend fun emit(value: ProfileUpdateDbo?) {
                    val mapped = value?.let { mapper.dboToProfileUpdate(it) }
                    collector.emit(mapped)
                }
            }
            this@dbo.collect(transform)
        }
    }
}
