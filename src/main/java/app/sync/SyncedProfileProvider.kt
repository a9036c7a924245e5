/*
 * Emits the profile whenever the exports flag is true and a profile is present, re-evaluated from
 * the latest values of both flows each time either one emits; other combinations are dropped.
 */
package app.sync

import app.data.repository.ExportStore
import app.fitness.UserProfile
import app.profile.ProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class SyncedProfileProvider(
    private val syncResultRepository: ExportStore,
    private val profileRepository: ProfileRepository,
) {
    fun observeSyncedProfile(): Flow<UserProfile> {
        return syncResultRepository.observeExports()
            .combine(profileRepository.observeProfile()) { exports, profile ->
                exports to profile
            }
            // Only pass on the profile once the sync flag is set and a profile exists
            .filter { (exports, profile) -> exports == true && profile != null }
            .map { (_, profile) -> requireNotNull(profile) }
    }
}
