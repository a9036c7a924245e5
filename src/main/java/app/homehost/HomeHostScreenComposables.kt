package app.homehost

import analytics.screen.AnalyticsScreen
import androidx.compose.runtime.Composable
import feature.home.HomeDestination
import androidx.navigation.NavBackStackEntry

object HomeHostScreenComposables {
    /**
     * Both lambdas ignore their NavBackStackEntry argument and always render the same content.
     */
    val screenContent: @Composable (NavBackStackEntry) -> Unit = {
        HomeDestination.instance.content()
    }
    val secondaryContent: @Composable (NavBackStackEntry) -> Unit = {
        AnalyticsScreen.instance.content()
    }
}
