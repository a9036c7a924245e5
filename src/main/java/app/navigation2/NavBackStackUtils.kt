package app.navigation2

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import app.coroutines.CoroutineHelpers
import app.navigation.BackRoute
import app.navigation.Navigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Applies each route from this navigator's routes to navController for as long as scope is active.
 * Routes with a blank name are skipped.
 */
fun Navigator.observeBackStack(
    scope: CoroutineScope,
    navController: NavHostController,
    onBackStackUpdated: () -> Unit = {},
    onQueueEmpty: () -> Unit = {},
) {
    scope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
        routes.collect { destination ->
            if (destination.name.isNotBlank()) {
                // A BackRoute only moves back through the stack and returns before any forward
                // navigation.
                if (destination is BackRoute) {
                    if (destination.route.isNotEmpty()) {
                        val route = navController.currentBackStack.value.firstOrNull {
                            it.destination.route == destination.route
                        }
                        // If the target is already on the back queue, pop down to it and keep it
                        // (inclusive = false). Otherwise, replace the current entry with a fresh
                        // entry for that route.
                        if (route != null) {
                            navController.popBackStack(destination.route, inclusive = false, saveState = false)
                        } else {
                            navController.popBackStack()
                            navController.navigate(destination.route)
                            onBackStackUpdated()
                        }
                    } else {
                        navController.popBackStack()
                    }

                    // onQueueEmpty is called only from the BackRoute branch, once popping has left
                    // the queue empty.
                    if (navController.currentBackStack.value.size == 0) {
                        onQueueEmpty()
                    }
                    return@collect
                }
                // Drops the current destination before navigating on.
                if (destination.enabled) {
                    navController.currentBackStack.value.lastOrNull()?.let {
                        // Popping by the last entry's destination id with inclusive = true removes
                        // that entry, so the next destination takes its place.
                        navController.popBackStack(it.destination.id, true)
                    }
                }

                navController.navigateToDeepLink(destination.name, destination.arguments.toBundle())
                onBackStackUpdated()
            }
        }
    }
}

private fun NavController.navigateToDeepLink(
    route: String,
    bundle: Bundle? = null,
    navOptions: NavOptions? = null,
    extras: androidx.navigation.Navigator.Extras? = null,
) {
    // The destination is looked up by its route so that the bundle goes with it (navigation 2.8
    // no longer registers a route as a deep link that matchDeepLink would find).
    // Falls back to plain route navigation when no destination has that route.
    graph.findNode(route)?.let {
        navigate(it.id, bundle, navOptions, extras)
    } ?: navigate(route, navOptions, extras)
}

/**
 * Each map pair becomes one Bundle entry. bundleOf throws IllegalArgumentException for value types
 * it cannot store.
 */
fun Map<String, Any?>.toBundle(): Bundle = bundleOf(*toList().toTypedArray())
