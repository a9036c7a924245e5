package app.changepassword.ui

import androidx.compose.runtime.Composable
import app.navigation.Route

/** The settings host's destination for changing the password. */
object SettingsRowHost : Route(name = "Change Password") {
    override val content: @Composable () -> Unit
        get() = ChangePasswordComposables.changePasswordContent
}
