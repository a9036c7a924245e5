package app.homehost

import analytics.screen.AnalyticsScreen
import androidx.compose.runtime.Composable
import feature.home.HomeDestination
import navigation.HomeHostScreen

object HomeHostScreenComposables {
    /**
     * Both lambdas ignore their HomeHostScreen argument and always render the same content.
     */
    val screenContent: @Composable (HomeHostScreen) -> Unit = {
        HomeDestination.contentFactory()
    }
    val secondaryContent: @Composable (HomeHostScreen) -> Unit = {
        AnalyticsScreen.instance.content()
    }
}
