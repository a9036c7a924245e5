/*
 * Renders FitnessTestIntroRoute's destination content through one shared, stateless instance. The
 * back stack entry passed to render is never read.
 */
package analytics.base

import androidx.compose.runtime.Composable
import app.fitnesstest.routes.FitnessTestIntroRoute
import androidx.navigation.NavBackStackEntry as HostScope

class FitnessTestHostLambda2 {
    @Composable
    fun render(scope: HostScope) {
        FitnessTestIntroRoute.destination.content().invoke()
    }

    companion object {
        val instance = FitnessTestHostLambda2()
    }
}
