package app.factory

import app.coroutines.ScopeProvider
import app.navigation.RouteNavigator
import app.navigation.RouteNavigatorImpl

class StoreFactory {
	/**
	 * Every call builds a new navigator; nothing is cached here.
	 */
	fun createStore(scope: ScopeProvider): RouteNavigator {
		return RouteNavigatorImpl(scope)
	}
}
