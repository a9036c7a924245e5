/*
 * Holds one composable lambda that shows the Health Connect permission screen sized to fill all
 * available space.
 */
package onboarding.healthconnect

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize

object OnboardingHCPermissionsRouteSingletons {
    val content: @Composable () -> Unit = {
        OnboardingHealthConnectPermissionScreen(Modifier.fillMaxSize())
    }
}
