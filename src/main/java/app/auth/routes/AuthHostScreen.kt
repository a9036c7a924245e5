package app.auth.routes

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import coach.zing.fitness.presentation.authorization.AuthHostRoute

// Content of each destination shown by the authorization host.
internal val authStartContent: @Composable (NavBackStackEntry) -> Unit = {
    AuthHostRoute().content()
}

/**
 * Like the other entries, this ignores its NavBackStackEntry argument and renders only the destination body.
 */
internal val resetPasswordContent: @Composable (NavBackStackEntry) -> Unit = {
    ForgotPasswordDestination.content()
}

internal val signUpContent: @Composable (NavBackStackEntry) -> Unit = {
    SignUpDestination.content()
}
