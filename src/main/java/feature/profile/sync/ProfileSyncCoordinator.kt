/*
 * Copies remote profile parameters into the stored profile whenever the synced-profile signal
 * emits a new value.
 */
package feature.profile.sync

import app.account.ProfileCompletionChecker
import app.account.ProfileUpdater
import app.fitness.ProfileUpdate
import app.profile.ProfileRepository
import app.sync.RemoteProfileParams
import app.sync.SyncedProfileProvider
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach

class ProfileSyncCoordinator(
    private val getAdditionalProfileParamsUseCase: RemoteProfileParams,
    private val saveProfileUpdatesUseCase: ProfileUpdater,
    private val updateProfileUseCase: ProfileCompletionChecker,
    private val observeProfileSyncedUseCase: SyncedProfileProvider,
    private val profileRepository: ProfileRepository,
) {
    /**
     * Suspends for as long as the observed flow keeps emitting. The emitted value itself is
     * ignored, and both parameter sets are reloaded on each distinct emission.
     */
    suspend fun syncProfile() {
        observeProfileSyncedUseCase.observeSyncedProfile().distinctUntilChanged().onEach {
            // do not save params again
            val additionalParams = getAdditionalProfileParamsUseCase.loadAdditionalProfileParams()
            val profileParams = profileRepository.fetchStoredProfile()
            if (additionalParams == profileParams) return@onEach

            // Runs in a fixed order: the profile update, then the local settings, then the
            // completeness check. An equal pair skips all three.
            saveProfileUpdatesUseCase.updateProfile(
                update = ProfileUpdate(
                    additionalParams = additionalParams,
                ),
            )

            profileRepository.saveSettings(settings = additionalParams)

            updateProfileUseCase.isProfileComplete()
        }.collect()
    }
}
