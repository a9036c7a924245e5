package app.onboarding

import androidx.compose.runtime.Composable
import onboarding.route.OnboardingComposables

/**
 * The graph's content holder for permissions.PermissionsRoute: the onboarding host, as the web
 * onboarding destination shows it.
 */
class OnboardingScreen private constructor() {
    val content: @Composable () -> Unit = OnboardingComposables.hostLambda

    companion object {
        @JvmStatic
        val instance: OnboardingScreen = OnboardingScreen()
    }
}
