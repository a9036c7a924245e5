/*
 * Holds a replaceable composable for the welcome slot, defaulting to WelcomeAuthScreen.
 */
package app.welcome.ui

import androidx.compose.runtime.Composable

object WelcomeAuthSingletons {
    @JvmField
    var welcomeAuthContent: @Composable () -> Unit = {
        WelcomeAuthScreen()
    }
}
