/*
 * Entry-point contract that AuthStoreLookup uses to read the Navigator from a component.
 */
package app.factory

import app.navigation.Navigator

interface StoreProvider {
	val store: Navigator
}
