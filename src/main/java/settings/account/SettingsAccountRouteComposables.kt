/*
 * Exposes the account settings screen as a full-size composable lambda for route use.
 */
package settings.account

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object SettingsAccountRouteComposables {
    val routeContent: @Composable () -> Unit = {
        SettingsAccountScreen(
            modifier = Modifier.fillMaxSize()
        )
    }
}
