/*
 * Route named "Create Password" that carries the email as its only argument, empty by default, and
 * shows the password creation screen.
 */
package app.auth.routes

import androidx.compose.runtime.Composable
import app.navigation.Route

class CreatePasswordRoute(email: String = "") :
    Route(
        name = "Create Password",
        arguments = mapOf("email" to email)
    ) {
    companion object {}

    override val content: @Composable () -> Unit
        get() = AuthComposableSingletons.authRoutesLambda5
}
