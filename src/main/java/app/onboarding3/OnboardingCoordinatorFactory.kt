/*
 * Builds a new RouteNavigatorImpl bound to the given scope each time it is called.
 */
package app.onboarding3

import app.coroutines.ScopeProvider
import app.navigation.Navigator
import app.navigation.RouteNavigatorImpl

class OnboardingCoordinatorFactory {

    fun createCoordinator(
        scope: ScopeProvider,
    ): Navigator {
        return RouteNavigatorImpl(scope)
    }

}
