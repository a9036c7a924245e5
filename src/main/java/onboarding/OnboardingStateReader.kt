/*
 * Suspends to fetch the pending goal from the onboarding data access and returns it unchanged.
 */
package onboarding

import app.onboarding.data.OnboardingDataAccess

class OnboardingStateReader(
    private val onboardingRepository: OnboardingDataAccess,
) {
    suspend fun readOnboardingState() = onboardingRepository.getPendingGoal()
}
