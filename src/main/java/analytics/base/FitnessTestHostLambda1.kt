package analytics.base

import androidx.compose.runtime.Composable
import app.fitnesstest.routes.LandeLioRoute
import androidx.navigation.NavBackStackEntry as HostScope

/**
 * This class holds no state. Its shared instance renders the content of LandeLioRoute's
 * destination.
 */
class FitnessTestHostLambda1 {
    @Composable
    fun render(scope: HostScope) {
        LandeLioRoute.createScreen().invoke()
    }

    companion object {
        val instance = FitnessTestHostLambda1()
    }
}
