/*
 * Offers one reset action that starts settingsUpdateManager, navigates back, then clears the
 * cached settings.
 */
package coach.zing.fitness.feature.settings

import androidx.lifecycle.ViewModel
import settings.component.CachedSettings
import app.navigation.Navigator
import app.settings3.ProfileSync

class SettingsViewModel(
    val navigator: Navigator,
    private val settingsComponentManager: CachedSettings,
    private val settingsUpdateManager: ProfileSync
) : ViewModel() {

    fun resetSettings() {
        // These three calls run in this order, so settings are cleared only after navigation.
        settingsUpdateManager.start()
        navigator.navigateBack()
        settingsComponentManager.clearSettings()
    }
}
