/*
 * A single shared instance carries the permissions screen's composable content, and @JvmStatic
 * lets Java reach it as a static getter.
 */
package healthconnect.permissions.ui

import androidx.compose.runtime.Composable

/**
 * The graph's content holder for [HealthConnectPermissionsRoute].
 */
class HealthConnectPermissionsScreen private constructor() {
    val content: @Composable () -> Unit = HealthConnectPermissionsSingletons.content

    companion object {
        @JvmStatic
        val instance: HealthConnectPermissionsScreen = HealthConnectPermissionsScreen()
    }
}
