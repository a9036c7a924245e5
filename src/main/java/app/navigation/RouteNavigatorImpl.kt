/*
 * Turns navigation calls into Route values emitted on a shared flow, read by collectors through
 * eventFlow. Each call launches its own coroutine in the supplied scope with the CoroutineHelpers
 * exception handler, so callers never suspend.
 */
package app.navigation

import app.coroutines.CoroutineHelpers
import app.coroutines.ScopeProvider
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class RouteNavigatorImpl(private val coroutineScope: ScopeProvider) : Navigator {

    /**
     * With no replay or buffer, a route emitted while nobody collects is dropped.
     */
    private val eventChannel = MutableSharedFlow<Route>()

    override val eventFlow: Flow<Route>
        get() = eventChannel.asSharedFlow()

    override fun navigateBack() = navigate(BackRoute())

    override fun navigate(route: Route) {
        coroutineScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            eventChannel.emit(route)
        }
    }

    override fun navigateTo(route: String) {
        navigate(BackRoute(route))
    }
}
