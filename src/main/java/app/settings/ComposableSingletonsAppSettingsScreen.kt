/*
 * Holds one shared composable lambda that draws a full-size ProgressOverlay while its flag is true
 * and nothing otherwise.
 */
package app.settings

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.scaffold.ProgressOverlay

object ComposableSingletonsAppSettingsScreen {

    val `lambda-1`: @Composable (Boolean) -> Unit = { isLoading: Boolean ->
        if (isLoading) {
            ProgressOverlay(Modifier.fillMaxSize())
        }
    }
}
