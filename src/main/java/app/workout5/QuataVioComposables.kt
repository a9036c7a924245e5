/*
 * Holds a composable lambda that shows QuataVioProgressOverlay only when its Boolean argument is
 * true and otherwise emits nothing.
 */
package app.workout5

import androidx.compose.runtime.Composable

object QuataVioComposables {
    val composableLambda: @Composable (Boolean) -> Unit =
        { shouldShowOptimizingVideo ->
            if (shouldShowOptimizingVideo) {
                QuataVioProgressOverlay()
            }
        }
}
