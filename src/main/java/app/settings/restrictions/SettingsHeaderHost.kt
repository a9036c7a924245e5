package app.settings.restrictions

import androidx.compose.runtime.Composable
import app.navigation.Route

/** The settings host's destination for the health restrictions. */
object SettingsHeaderHost : Route(name = "Health Restrictions") {
    override val content: @Composable () -> Unit
        get() = HealthRestrictionsSingletons.healthRestrictionsPreview
}
