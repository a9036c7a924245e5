/*
 * Declares the Unsubscribe navigation route, carrying the email as an argument and rendering
 * shared singleton content.
 */
package unsubscribe

import androidx.compose.runtime.Composable
import app.navigation.Route

class UnsubscribeRoute(
    email: String = ""
) : Route(
    name = "Unsubscribe",
    arguments = mapOf("email" to email)
) {
    override val content: @Composable () -> Unit = UnsubscribeRouteSingletons.routeContent

    companion object
}
