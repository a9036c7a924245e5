/*
 * Reads the Navigator from a LazyAuthComponent through a Hilt entry point declared by
 * StoreProvider.
 */
package app.factory

import dagger.hilt.EntryPoints
import app.navigation.Navigator

object AuthStoreLookup {
	fun getStore(manager: LazyAuthComponent): Navigator {
		return EntryPoints.get(manager, StoreProvider::class.java).store
	}
}
