package app.rallavan

import app.jalvebex.QuadeVioScreen
import app.navigation.Route
import androidx.compose.runtime.Composable

object QuadeVioRoute : Route("Body Scan") {

    /**
     * Renders the jalvebex QuadeVioScreen, not a rallavan composable.
     */
    fun createScreen(source: QuadeVio.EntrySource): @Composable () -> Unit = {
      QuadeVioScreen(source = source)
    }
}
