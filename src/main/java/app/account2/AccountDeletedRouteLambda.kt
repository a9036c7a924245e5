package app.account2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Holds no state; it is invoked through AccountDeletedRouteSingletons.composableLambda.
 */
internal object AccountDeletedRouteLambda {
    // Content shown for the account-deleted route: the screen filling all available space.
    @Composable
    fun render() {
        AccountDeletedScreen(
            modifier = Modifier.fillMaxSize(),
        )
    }
}
