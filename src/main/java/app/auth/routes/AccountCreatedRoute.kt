package app.auth.routes

import androidx.compose.runtime.Composable
import app.navigation.Route

/**
 * The account-created confirmation, opened once the create-password step has signed the new
 * account up. It carries no arguments.
 */
object AccountCreatedRoute : Route(name = "Account Created") {
    override val content: @Composable () -> Unit
        get() = AuthComposableSingletons.authRoutesLambda6
}
