package permissions

import app.navigation.Route

/**
 * A top-level destination that shows the onboarding host (its steps include the permission
 * prompts); the graph registers it with NavigationComposables.onboardingContent.
 */
object PermissionsRoute : Route(name = "Permissions")
