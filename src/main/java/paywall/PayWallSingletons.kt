/*
 * Holds one shared composable lambda that renders PayWallScreen stretched to fill its container.
 */
package paywall

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object PayWallSingletons {
    /**
     * Created once when the object initialises, so every caller reuses the same lambda instance.
     */
    val previewContent: @Composable () -> Unit = { PayWallScreen(modifier = Modifier.fillMaxSize()) }
}
