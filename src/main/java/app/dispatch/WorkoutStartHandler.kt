/*
 * Starts a workout on the app-wide scope: it marks progress STARTED through ProgressUpdater, calls
 * ClearWorkoutProgress.execute(), then leaves the current screen and opens the gym or home workout
 * route for the given environment.
 */
package app.dispatch

import app.coroutines.ScopeProvider
import app.coroutines.exceptionHandler
import app.navigation.Navigator
import app.workout.WorkoutStatus
import app.workout.gym.HomeWorkoutRoute
import app.workout.gym2.GymWorkoutRoute
import app.workout3.ClearWorkoutProgress
import app.workout3.ProgressUpdater
import kotlinx.coroutines.launch
import caltatix.WorkoutStartNavigation
import workoutsource.WorkoutSource
import kotlin.coroutines.EmptyCoroutineContext

class WorkoutStartHandler(
    private val navigator: Navigator,
    private val saveWorkoutStatusUseCase: ProgressUpdater,
    private val incWorkoutsNumberUseCase: ClearWorkoutProgress,
    private val appCoroutineScope: ScopeProvider,
) : WorkoutStartNavigation {
    override fun onBack() {
        navigator.back()
    }

    override fun onStartWorkout(
        workoutId: String,
        environment: WorkoutSource.Environment,
    ) {
        appCoroutineScope.launch(context = exceptionHandler + EmptyCoroutineContext) {
            // No workoutId is passed to updateProgress; the id is used only to build the route.
            saveWorkoutStatusUseCase.updateProgress(status = WorkoutStatus.STARTED)
            incWorkoutsNumberUseCase.execute()
            val destination =
                when (environment) {
                    WorkoutSource.Environment.GYM -> GymWorkoutRoute(workoutId)
                    WorkoutSource.Environment.HOME -> HomeWorkoutRoute(workoutId)
                }
            // back() runs before navigate(), so the workout route opens after leaving the current
            // screen rather than on top of it; neither call happens unless both suspend calls
            // above return normally.
            navigator.back()
            navigator.navigate(destination)
        }
    }
}
