package app.dispatch

import app.homehost.HomeHostRoute
import app.navigation.Navigator
import app.workout.results.WorkoutResultsCallbacks

/**
 * The results page's two exits: the close control (a result opened from history) leaves the page
 * for the one it was opened from; the complete button (straight after a workout) goes back home.
 */
class WorkoutResultsNavigator(
    private val navigator: Navigator
) : WorkoutResultsCallbacks {
    override fun onFinish() {
        navigator.goBack()
    }

    override fun onDone() {
        navigator.navigateTo(HomeHostRoute().name)
    }
}
