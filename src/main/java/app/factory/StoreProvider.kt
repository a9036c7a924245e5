package app.factory

import app.navigation.RouteNavigator

/**
 * AuthStoreLookup reads the auth navigator through this interface.
 */
interface StoreProvider {
	val store: RouteNavigator
}
