package app.auth.routes

import androidx.compose.runtime.Composable
import app.navigation.Route

/**
 * The sign-up screen (enter e-mail), one of the auth host's two start destinations. It carries no
 * arguments.
 */
object SignUpDestination : Route(name = "Sign Up") {
    override val content: @Composable () -> Unit
        get() = AuthComposableSingletons.authRoutesLambda4
}
