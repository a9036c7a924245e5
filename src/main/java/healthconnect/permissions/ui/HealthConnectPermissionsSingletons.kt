/*
 * Exposes the Health Connect permissions screen as one shared composable lambda.
 */
package healthconnect.permissions.ui

import androidx.compose.runtime.Composable

object HealthConnectPermissionsSingletons {
    val content: @Composable () -> Unit = {
        healthConnectPermissionsScreen()
    }
}
