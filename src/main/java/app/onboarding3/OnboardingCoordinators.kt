/*
 * Returns the coordinator from the manager's component, which generatedComponent builds on first
 * use.
 */
package app.onboarding3

import dagger.hilt.EntryPoints
import app.navigation.Navigator

object OnboardingCoordinators {

    fun provideCoordinator(
        manager: OnboardingComponentManager
    ): Navigator {
        return EntryPoints.get(manager, OnboardingComponent::class.java).coordinator
    }
}
