package app.auth.routes

import androidx.compose.runtime.Composable
import app.navigation.Route

/**
 * The email only becomes the "email" route argument; content passes nothing to the screen.
 */
class CheckEmailDestination(email: String = "") : Route(
    name = "Check Email",
    arguments = mapOf("email" to email)
) {
    override val content: @Composable () -> Unit
        get() = {
            CheckEmailScreen()
        }

    companion object
}
