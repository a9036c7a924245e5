package profile.settings

import androidx.compose.runtime.Composable
import app.navigation.Route

/** The settings host's destination for the profile settings. */
object SettingsCheckHost : Route(name = "Profile Settings") {
    override val content: @Composable () -> Unit
        get() = ProfileSettingsSingletons.profileSettingsContent
}
