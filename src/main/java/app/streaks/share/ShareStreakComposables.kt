/*
 * Exposes the streak share screen as a composable lambda value that fills the available width.
 */
package app.streaks.share

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ShareStreakComposables {
    val Content: @Composable () -> Unit = {
        ShareStreakScreen(
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
