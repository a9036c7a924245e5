package settings.component

import app.di.ComponentLookup
import app.navigation.Navigator

internal object SettingsResolver {
    fun resolveComponent(manager: CachedSettings): Navigator {
        // Looks up the ComponentProvider for manager, then returns its Navigator.
        return ComponentLookup.lookup(manager, ComponentProvider::class.java).getComponent()
    }
}
