/*
 * Returns a new RouteNavigatorImpl on every call, built from the given ScopeProvider.
 */
package settings.component

import app.coroutines.ScopeProvider
import app.navigation.Navigator
import app.navigation.RouteNavigatorImpl

class ComponentFactory {
    fun createComponent(scope: ScopeProvider): Navigator {
        return RouteNavigatorImpl(scope)
    }
}
