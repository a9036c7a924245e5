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
    path: Route,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable (NavBackStackEntry) -> Unit,
) {
    composable(
        route = path.name,
        arguments = arguments,
        deepLinks = deepLinks,
    ) {
        // Keyed on path, the trace starts when this entry's content enters composition and stops
        // when it leaves. This times how long the screen stays composed, under the route's name.
        DisposableEffect(path) {
            val trace = Trace.create(path.name).apply {
                start()
            }

            onDispose {
                trace.stop()
            }
        }

        content(it)
    }
}
