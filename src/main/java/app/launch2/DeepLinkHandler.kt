/*
 * Launches a coroutine on the app scope for each intent; for one exact fitness test deep link it
 * waits for the home host route, then navigates to the fitness test screen.
 */
package app.launch2

import android.content.Intent
import app.coroutines.CoroutineHelpers
import app.coroutines.ScopeProvider
import app.fitnesstest.routes.FitnessTestRoute
import app.homehost.HomeHostRoute
import app.navigation.Navigator
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class DeepLinkHandler(
    private val navigator: Navigator,
    private val appCoroutineScope: ScopeProvider,
) {
    /**
     * Set only after the first home host route is seen, so later matching links navigate without
     * waiting.
     */
    private var hasShownNavigation = false

    fun handleDeepLink(intent: Intent): Job = appCoroutineScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
        val extras = intent.extras
        val uri = extras?.getString("uri")

        // Missing extras or a missing uri give null, which never matches, so the job finishes
        // without navigating.
        if (uri == "fitnessapp://app.example/route/main/analytics_tab/fitness_test") {
            collectNavigationEvents()
            navigator.navigate(FitnessTestRoute(source = FitnessTestRoute.FitnessTestSource.DEEPLINK))
        }
    }

    // Waits once for the home host route to be emitted before navigating further.
    private suspend fun collectNavigationEvents() {
        if (!hasShownNavigation) {
            val eventsFlow = navigator.routes.filterIsInstance<HomeHostRoute>()
            eventsFlow.take(1).collect()
            hasShownNavigation = true
        }
    }
}
