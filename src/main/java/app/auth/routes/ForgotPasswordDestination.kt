package app.auth.routes

import androidx.compose.runtime.Composable
import app.navigation.Route

/**
 * The forgot-password screen (enter e-mail for a reset link), opened from the login screen. It
 * carries no arguments.
 */
object ForgotPasswordDestination : Route(name = "Forgot Password") {
    override val content: @Composable () -> Unit
        get() = AuthComposableSingletons.authRoutesLambda2
}
