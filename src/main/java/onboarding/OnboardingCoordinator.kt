/*
 * Ends onboarding in a fixed order: the onboarding component is cleared first, and only then is
 * completion signalled through the callbacks.
 */
package onboarding

import app.onboarding.OnboardingCallbacks
import app.onboarding3.OnboardingComponentManager

class OnboardingCoordinator(
    private val onboardingCallbacks: OnboardingCallbacks,
    private val onboardingComponentManager: OnboardingComponentManager,
) {
    fun finish() {
        onboardingComponentManager.clearComponent()
        onboardingCallbacks.completeOnboarding()
    }
}
