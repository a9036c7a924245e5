package streak.debug

import androidx.compose.runtime.Composable

/**
 * The graph's content holder for [StreakDebugRoute]: the streak debug screen.
 */
class StreakDebugScreen private constructor() {
    val content: @Composable () -> Unit = ActivityStreakDebugComposables.activityStreakDebugRoute

    companion object {
        @JvmStatic
        val instance: StreakDebugScreen = StreakDebugScreen()
    }
}
