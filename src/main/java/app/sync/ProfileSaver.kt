/*
 * Marks onboarding as completed on the profile, runs the completion check and then saves the data,
 * unless the repository's settings value is already true.
 */
package app.sync

import app.account.ProfileCompletionChecker
import app.account.ProfileUpdater
import app.fitness.ProfileUpdate
import app.repository.AppDataRepository

class ProfileSaver(
    private val appRepository: AppDataRepository,
    private val saveProfileUpdatesUseCase: ProfileUpdater,
    private val updateProfileUseCase: ProfileCompletionChecker,
) {
    suspend fun saveProfileChanges() {
        val settings = appRepository.readSettings()
        // A true settings value skips every later step, including the final save.
        if (settings) return
        saveProfileUpdatesUseCase.updateProfile(
            ProfileUpdate(
                onboardingCompleted = true,
            ),
        )
        updateProfileUseCase.isProfileComplete()
        appRepository.saveData()
    }
}
