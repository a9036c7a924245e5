package app.account

import app.profile.ProfileRepository

class ProfileFlowSource(
    private val profileRepository: ProfileRepository
) {
    /**
     * Raw repository flow, without the default substitution ProfileFlowCombiner applies.
     */
    fun observeProfile() = profileRepository.observeProfile()
}
