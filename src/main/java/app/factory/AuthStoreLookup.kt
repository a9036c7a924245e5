package app.factory

import app.di.lookup.ComponentLookup
import app.navigation.RouteNavigator

object AuthStoreLookup {
	fun getStore(manager: LazyAuthComponent): RouteNavigator {
		// Resolves the navigator through the StoreProvider interface registered for this manager.
		return ComponentLookup.get(manager, StoreProvider::class.java).store
	}
}
