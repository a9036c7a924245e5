package app.factory

import app.di.lookup.ComponentLookup
import app.navigation.Navigator

object AuthStoreLookup {
	fun getStore(manager: LazyAuthComponent): Navigator {
		// Resolves the navigator through the StoreProvider interface registered for this manager.
		return ComponentLookup.get(manager, StoreProvider::class.java).store
	}
}
