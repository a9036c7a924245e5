package app.settings.passwordchanged

import androidx.compose.runtime.Composable
import app.navigation.Route

/** The settings host's destination for the password-changed confirmation. */
object SettingsSectionHost : Route(name = "Password Changed") {
    override val content: @Composable () -> Unit
        get() = passwordChangedLambda
}
