/*
 * Shows the screen built by PushUpsRestDestination.createScreen through one shared instance with
 * no state. The back stack entry passed in stays unused.
 */
package analytics.base

import androidx.compose.runtime.Composable
import app.fitnesstest.routes.PushUpsRestDestination
import androidx.navigation.NavBackStackEntry as HostScope

class FitnessTestHostLambda7 {
    @Composable
    fun render(scope: HostScope) {
        PushUpsRestDestination.createScreen().invoke()
    }

    companion object {
        val instance = FitnessTestHostLambda7()
    }
}
