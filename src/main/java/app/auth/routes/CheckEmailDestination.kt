package app.auth.routes

import androidx.compose.runtime.Composable
import app.navigation.Route

/**
 * The email only becomes the "email" route argument; body passes nothing to the screen.
 */
class CheckEmailDestination(email: String = "") : Route(
    title = "Check Email",
    arguments = mapOf("email" to email)
) {
    override val body: @Composable () -> Unit
        get() = {
            CheckEmailScreen()
        }

    companion object
}
