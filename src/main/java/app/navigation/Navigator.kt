package app.navigation

import kotlinx.coroutines.flow.Flow

/**
 * View models send routes here; observeBackStack applies each one to the NavHostController of
 * the host that collects eventFlow. RouteNavigatorImpl is the implementation.
 */
interface Navigator {

    /** Every route sent through navigate, in order, as it is sent. */
    val eventFlow: Flow<Route>

    /** The same flow as eventFlow. */
    val routes: Flow<Route>
        get() = eventFlow

    /** Pushes destination, or replaces the current entry when destination.enabled is set. */
    fun navigate(destination: Route)

    /** Pops the current entry. */
    fun navigateBack()

    fun back() = navigateBack()

    fun goBack() = navigateBack()

    /** Pops back to the entry named route, or replaces the current entry with it. */
    fun navigateTo(route: String)
}
