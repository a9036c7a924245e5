/*
 * Draws the screen that SquatsRestDestination.createScreen returns, using a single shared
 * stateless instance. The back stack entry it is given is not read.
 */
package analytics.base

import androidx.compose.runtime.Composable
import app.fitnesstest.routes.SquatsRestDestination
import androidx.navigation.NavBackStackEntry as HostScope

class FitnessTestHostLambda6 {
    @Composable
    fun render(scope: HostScope) {
        SquatsRestDestination.createScreen().invoke()
    }

    companion object {
        val instance = FitnessTestHostLambda6()
    }
}
