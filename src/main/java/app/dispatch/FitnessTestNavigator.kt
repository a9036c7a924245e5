package app.dispatch

import app.callbacks.DebugCallbacks
import app.fitnesstest.routes.FitnessTestResultRoute
import app.fitnesstest.routes.FitnessTestRoute
import app.navigation.Navigator

/**
 * The fitness test's way out to the app's main graph: leaving pops the test's host (or its
 * results), the finished test is replaced by its results, and a new attempt replaces the results.
 */
class FitnessTestNavigator(private val navigator: Navigator) : DebugCallbacks {

    override fun navigateBack() {
        navigator.navigateBack()
    }

    override fun onFinished() {
        navigator.navigateBack()
        navigator.navigate(FitnessTestResultRoute(source = FitnessTestResultRoute.ResultSource.FITNESS_TEST))
    }

    override fun close() {
        navigator.navigateBack()
    }

    override fun onRetryBack() {
        navigator.navigateBack()
        navigator.navigate(FitnessTestRoute(source = FitnessTestRoute.FitnessTestSource.RESULTS))
    }

    override fun onRetryHome() {
        navigator.navigateBack()
        navigator.navigate(FitnessTestRoute(source = FitnessTestRoute.FitnessTestSource.NEW_ATTEMPT))
    }
}
