/*
 * Turns the observed profile into a flag for whether it has any value, emitting only when its
 * filled fields change; a null profile yields false.
 */
package app.sync

import app.profile.ProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map

class ProfileListProvider(
    private val profileRepository: ProfileRepository,
) {
    fun observeProfileList(): Flow<Boolean> {
        return profileRepository.observeProfiles()
            .distinctUntilChangedBy { it?.filledFields }
            .map { it?.hasAnyValue() ?: false }
    }
}
