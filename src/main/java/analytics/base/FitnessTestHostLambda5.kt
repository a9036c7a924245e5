/*
 * Renders the content of LungeRestDestination's destination through one shared instance that holds
 * no state. The back stack entry argument is ignored.
 */
package analytics.base

import androidx.compose.runtime.Composable
import app.fitnesstest.routes.LungeRestDestination
import androidx.navigation.NavBackStackEntry as HostScope

class FitnessTestHostLambda5 {
    @Composable
    fun render(scope: HostScope) {
        LungeRestDestination.destination.content().invoke()
    }

    companion object {
        val instance = FitnessTestHostLambda5()
    }
}
