/*
 * Fetches a Navigator through Hilt EntryPoints from the component that CachedSettings creates or
 * reuses.
 */
package settings.component

import dagger.hilt.EntryPoints
import app.navigation.Navigator

internal object SettingsResolver {
    fun resolveComponent(manager: CachedSettings): Navigator {
        return EntryPoints.get(manager, ComponentProvider::class.java).getComponent()
    }
}
