/*
 * Holds the streak debug screen as a composable lambda for a caller to invoke.
 */
package streak.debug

import androidx.compose.runtime.Composable

object ActivityStreakDebugComposables {
    val activityStreakDebugRoute: @Composable () -> Unit = { ActivityStreakDebugScreen() }
}
