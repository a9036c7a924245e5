package app.streaks

import androidx.compose.runtime.Composable

/**
 * The graph's content holder for [StreaksRoute]: the streak details screen.
 */
class StreaksScreen private constructor() {
    val content: @Composable () -> Unit = activityStreakDetailsContent

    companion object {
        @JvmStatic
        val instance: StreaksScreen = StreaksScreen()
    }
}
