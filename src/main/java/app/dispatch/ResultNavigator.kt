/*
 * Opens a result's detail screen, always flagging the results route as shown after a workout.
 */
package app.dispatch

import app.navigation.Navigator
import app.result.ResultView
import app.workout.results.WorkoutResultsRoute

class ResultNavigator(
    private val navigator: Navigator
) : ResultView {
    override fun openResultDetail(resultId: String) {
        navigator.navigate(WorkoutResultsRoute(resultId, isAfterWorkout = true))
    }
}
