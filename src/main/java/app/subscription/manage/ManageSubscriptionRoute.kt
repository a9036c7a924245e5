/*
 * Navigation route for the manage-subscription screen that passes is_root_screen as a route
 * argument and renders the shared full-screen composable.
 */
package app.subscription.manage

import androidx.compose.runtime.Composable
import app.navigation.Route

class ManageSubscriptionRoute(
    isRootScreen: Boolean = false,
) : Route(
    name = "Manage Subscription",
    arguments = mapOf("is_root_screen" to isRootScreen),
) {
    override val content: @Composable () -> Unit = ManageSubscriptionComposables.manageSubscriptionLambda

    companion object
}
