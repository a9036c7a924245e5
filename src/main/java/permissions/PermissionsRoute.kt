package permissions

import app.navigation.Route
import onboarding.route.OnboardingWebScreen.StartScreen

/**
 * A top-level destination that shows the onboarding host (its steps include the permission
 * prompts); the graph registers it with NavigationComposables.onboardingContent. The host's model
 * requires its start screen, so the route carries the onboarding's default one.
 */
object PermissionsRoute : Route(name = "Permissions", arguments = mapOf("start_screen" to StartScreen.ORGANIC.key))
