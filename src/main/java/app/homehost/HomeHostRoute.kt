package app.homehost

import androidx.compose.runtime.Composable
import app.navigation.Route

/**
 * A null source is still stored in arguments under the "source" key.
 */
class HomeHostRoute(source: HomeHostSource? = null) : Route(
    name = "Home Host",
    enabled = true,
    arguments = mapOf("source" to source)
) {
    companion object {}

    enum class HomeHostSource {
        ONBOARDING
    }

    override val content: @Composable () -> Unit
        get() = HomeHostRouteComposables.content
}
