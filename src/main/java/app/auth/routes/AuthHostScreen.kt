package app.auth.routes

import androidx.compose.runtime.Composable
import c4.i_2

// Content of each destination shown by the authorization host.
internal val authStartContent: @Composable (i_2) -> Unit = {
    AuthStartDestination.body()
}

/**
 * Like the other entries, this ignores its i_2 argument and renders only the destination body.
 */
internal val resetPasswordContent: @Composable (i_2) -> Unit = {
    ResetPasswordDestination.body()
}

internal val signUpContent: @Composable (i_2) -> Unit = {
    SignUpDestination.body()
}
