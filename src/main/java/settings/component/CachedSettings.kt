/*
 * Lazily builds a settings component from the injected provider and caches it for Hilt lookups;
 * clearSettings() drops the cache so the next call rebuilds.
 */
package settings.component

import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider

class CachedSettings(
    private val provider: Provider<*>
) : GeneratedComponentManager<SettingsCallbacks> {

    // Created on first access and kept until clearSettings() is called.
    override fun generatedComponent(): SettingsCallbacks {
        if (_settings == null) _settings = createSettings()
        return requireNotNull(_settings)
    }

    private var _settings: SettingsCallbacks? = null

    private fun createSettings(): SettingsCallbacks {
        // Throws ClassCastException unless provider.get() returns a SettingsCallbacks.Component.
        return (provider.get() as SettingsCallbacks.Component).settings()
    }

    fun clearSettings() {
        _settings = null
    }
}
