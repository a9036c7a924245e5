package app.onboarding3

import app.di.ComponentLookup
import app.navigation.Navigator

object OnboardingCoordinators {

    fun provideCoordinator(
        manager: OnboardingComponentManager
    ): Navigator {
        // The coordinator comes from the manager's component through the lookup.
        return ComponentLookup.lookup(manager, OnboardingComponent::class.java).coordinator
    }
}
