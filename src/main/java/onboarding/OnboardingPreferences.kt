/*
 * Suspends to read the repository's getIsShown value and returns it as is.
 */
package onboarding

import app.onboarding2.OnboardingRepository

class OnboardingPreferences(
    private val dataStore: OnboardingRepository,
) {
    suspend fun readPreferences() = dataStore.getIsShown()
}
