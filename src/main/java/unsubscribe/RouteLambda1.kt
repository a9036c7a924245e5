/*
 * Supplies composable content showing UnsubscribeScreen sized to fill all available space.
 */
package unsubscribe

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object RouteLambda1 {
    @Composable
    fun content() {
        UnsubscribeScreen(Modifier.fillMaxSize())
    }
}
