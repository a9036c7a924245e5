/*
 * Shows the content of FitnessTestSummaryRoute's destination through a single shared instance with
 * no state. The back stack entry it receives goes unused.
 */
package analytics.base

import androidx.compose.runtime.Composable
import app.fitnesstest.routes.FitnessTestSummaryRoute
import androidx.navigation.NavBackStackEntry as HostScope

class FitnessTestHostLambda3 {
    @Composable
    fun render(scope: HostScope) {
        FitnessTestSummaryRoute.destination.content().invoke()
    }

    companion object {
        val instance = FitnessTestHostLambda3()
    }
}
