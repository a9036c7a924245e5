package app.auth.routes

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

// Content of each destination shown by the authorization host.
internal val authStartContent: @Composable (NavBackStackEntry) -> Unit = {
    AuthStartDestination.body()
}

/**
 * Like the other entries, this ignores its NavBackStackEntry argument and renders only the destination body.
 */
internal val resetPasswordContent: @Composable (NavBackStackEntry) -> Unit = {
    ResetPasswordDestination.body()
}

internal val signUpContent: @Composable (NavBackStackEntry) -> Unit = {
    SignUpDestination.body()
}
