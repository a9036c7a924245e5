package onboarding.healthconnect

import androidx.compose.runtime.Composable
import app.navigation.Route

/** Health Connect is installed: the user grants or skips its permissions. */
object FinishRoute : Route(name = "health_connect_permissions") {
    override val content: @Composable () -> Unit
        get() = OnboardingHCPermissionsRouteSingletons.content
}

/** Health Connect is supported but not installed: install, set up, re-check or skip. */
object PaywallRoute : Route(name = "health_connect_not_installed") {
    override val content: @Composable () -> Unit
        get() = OnboardingHCNotInstalledRouteSingletons.content
}
