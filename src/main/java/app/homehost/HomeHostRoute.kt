package app.homehost

import androidx.compose.runtime.Composable
import app.navigation.Route

/**
 * A null source is still stored in sharedArgs under the "source" key.
 */
class HomeHostRoute(source: HomeHostSource? = null) : Route(
    title = "Home Host",
    isTopLevel = true,
    sharedArgs = mapOf("source" to source)
) {
    companion object {}

    enum class HomeHostSource {
        ONBOARDING
    }

    val content: @Composable () -> Unit
        get() = HomeHostRouteComposables.content
}
