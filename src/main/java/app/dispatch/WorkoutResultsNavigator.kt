package app.dispatch

import app.navigation.Navigator
import app.workout.results.WorkoutResultsCallbacks

/**
 * The results page's two exits: the close control (a result opened from history) and the complete
 * button (straight after a workout) both leave the page for the one it was opened from.
 */
class WorkoutResultsNavigator(
    private val navigator: Navigator
) : WorkoutResultsCallbacks {
    override fun onFinish() {
        navigator.goBack()
    }

    override fun onDone() {
        navigator.goBack()
    }
}
