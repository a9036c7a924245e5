/*
 * Maps workout plan actions to navigation: the first pops a screen, the second opens default
 * settings, and the two named actions open a result or a workout.
 */
package app.dispatch

import app.navigation.Navigator
import app.resources2.WorkoutPlanActions
import app.workout.results.WorkoutResultsRoute
import app.callbacks.SettingsRoute
import workoutsource.WorkoutSource

class ScheduleNavigator(
    private val navigator: Navigator
) : WorkoutPlanActions {
    override fun onFirstAction() {
        navigator.goBack()
    }

    override fun onSecondAction() {
        navigator.navigate(SettingsRoute())
    }

    override fun onNamedAction(
        resultId: String
    ) {
        navigator.navigate(WorkoutResultsRoute(resultId))
    }

    override fun onNamedActionWithValue(workoutId: String) {
        // The workout opens with the SCHEDULE source type, marking the schedule as its origin.
        navigator.navigate(
            WorkoutSource(
                workoutId = workoutId,
                workoutSourceType = WorkoutSource.WorkoutSourceType.SCHEDULE
            )
        )
    }
}
