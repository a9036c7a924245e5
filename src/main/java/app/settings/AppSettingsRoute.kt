/*
 * Names the "App settings" route and builds a lambda that shows AppSettingsScreen, full size
 * unless another modifier is passed.
 */
package app.settings

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation.Route

object AppSettingsRoute : Route(name = "App settings") {
    fun createScreen(modifier: Modifier = Modifier.fillMaxSize()): @Composable () -> Unit = {
        AppSettingsScreen(modifier = modifier)
    }
}
