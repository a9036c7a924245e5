package app.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation.Route
import com.google.firebase.perf.metrics.Trace

fun NavGraphBuilder.addComposable(
    route: Route,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable (NavBackStackEntry) -> Unit,
) {
    composable(
        route = route.name,
        arguments = arguments,
        deepLinks = deepLinks,
    ) {
        // Keyed on route, the trace starts when this entry's content enters composition and stops
        // when it leaves. This times how long the screen stays composed, under the route's name.
        DisposableEffect(route) {
            val trace = Trace.create(route.name).apply {
                start()
            }

            onDispose {
                trace.stop()
            }
        }

        content(it)
    }
}
