/*
 * Navigation route for the keep-subscription screen: the constructor packs the native-subscription
 * flag and email into the route's named argument map. Its content delegates to the shared
 * keep-subscription composable lambda.
 */
package app.settings.keep

import androidx.compose.runtime.Composable
import app.navigation.Route

class KeepSubscriptionRoute(isNativeSubscription: Boolean, email: String) : Route(
    name = "Keep Subscription",
    arguments = mapOf("is_native_subscription" to isNativeSubscription, "email" to email)
) {
    /**
     * The getter returns the same shared lambda on every read, so every instance of this route
     * shows identical content.
     */
    override val content: @Composable () -> Unit
        get() = KeepSubscriptionComposables.contentLambda

    companion object
}
