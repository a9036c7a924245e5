package app.dispatch

import app.callbacks.DebugCallbacks
import app.fitnesstest.routes.FitnessTestResultRoute
import app.fitnesstest.routes.FitnessTestRoute
import app.navigation.Navigator
import navigation.FitnessTestBlockCallbacks

/**
 * The fitness test's way out to the app's main graph: leaving pops the test's host (or its
 * results), the finished test is replaced by its results, and a new attempt replaces the results;
 * from the analytics tab's block the test starts, or a past result opens.
 */
class FitnessTestNavigator(private val navigator: Navigator) : DebugCallbacks, FitnessTestBlockCallbacks {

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

    override fun onBeginFitnessTest() {
        navigator.navigate(FitnessTestRoute(source = FitnessTestRoute.FitnessTestSource.BANNER))
    }

    override fun onPreviousResultClicked(resultId: String) {
        navigator.navigate(FitnessTestResultRoute(resultId, FitnessTestResultRoute.ResultSource.HOME))
    }

    override fun onRetryHome() {
        navigator.navigateBack()
        navigator.navigate(FitnessTestRoute(source = FitnessTestRoute.FitnessTestSource.NEW_ATTEMPT))
    }
}
