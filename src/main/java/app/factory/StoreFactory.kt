/*
 * Builds each Navigator as a new RouteNavigatorImpl bound to the given scope.
 */
package app.factory

import app.coroutines.ScopeProvider
import app.navigation.Navigator
import app.navigation.RouteNavigatorImpl

class StoreFactory {
	fun createStore(scope: ScopeProvider): Navigator {
		return RouteNavigatorImpl(scope)
	}
}
