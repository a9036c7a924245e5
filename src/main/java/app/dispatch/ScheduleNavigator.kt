package app.dispatch

import app.navigation.Navigator
import app.resources2.WorkoutPlanActions
import app.workout.results.WorkoutResultsRoute
import app.callbacks.SettingsRoute
import workoutsource.WorkoutSource

class ScheduleNavigator(
    private val navigator: Navigator
) : WorkoutPlanActions {
    override fun close() {
        navigator.goBack()
    }

    override fun openSettings() {
        // Uses the default settings route with no start screen.
        navigator.navigate(SettingsRoute())
    }

    override fun openResult(
        resultId: String
    ) {
        navigator.navigate(WorkoutResultsRoute(resultId))
    }

    override fun openWorkout(workoutId: String) {
        // Opens the workout tagged with the SCHEDULE source type.
        navigator.navigate(
            WorkoutSource(
                workoutId = workoutId,
                workoutSourceType = WorkoutSource.WorkoutSourceType.SCHEDULE
            )
        )
    }
}
