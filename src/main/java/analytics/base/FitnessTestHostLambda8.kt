/*
 * Renders PlankRestDestination's destination content through a single shared, stateless instance.
 * The render call ignores the back stack entry it receives.
 */
package analytics.base

import androidx.compose.runtime.Composable
import app.fitnesstest.routes.PlankRestDestination
import androidx.navigation.NavBackStackEntry as HostScope

class FitnessTestHostLambda8 {
    @Composable
    fun render(scope: HostScope) {
        PlankRestDestination.destination.content().invoke()
    }

    companion object {
        val instance = FitnessTestHostLambda8()
    }
}
