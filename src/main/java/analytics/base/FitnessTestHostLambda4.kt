/*
 * Draws FitnessTestHistoryRoute's destination content from one shared, stateless instance. The
 * render call takes a back stack entry but never reads it.
 */
package analytics.base

import androidx.compose.runtime.Composable
import app.fitnesstest.routes.FitnessTestHistoryRoute
import androidx.navigation.NavBackStackEntry as HostScope

class FitnessTestHostLambda4 {
    @Composable
    fun render(scope: HostScope) {
        FitnessTestHistoryRoute.destination.content().invoke()
    }

    companion object {
        val instance = FitnessTestHostLambda4()
    }
}
