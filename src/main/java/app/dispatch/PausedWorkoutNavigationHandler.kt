package app.dispatch

import app.data.repository.MetricsRepository
import app.data.repository.WorkoutStore
import app.homehost.HomeHostRoute
import app.navigation.Navigator
import app.workout.Environment
import app.workout.Workout
import app.workout.WorkoutConfig
import app.workout.gym.HomeWorkoutRoute
import app.workout.gym2.GymWorkoutRoute
import app.workout3.IsWorkoutStartable

/**
 * Brings the user back to a workout that was left running when the app closed: Home opens in
 * place of the splash screen, and the workout's player opens on top of it, as when the workout
 * was started from Home.
 */
class PausedWorkoutNavigationHandler(
    private val needToRestoreWorkoutUseCase: IsWorkoutStartable,
    private val workoutProgressRepository: MetricsRepository,
    private val workoutRepository: WorkoutStore,
    private val navigator: Navigator,
) {
    suspend fun hasPausedWorkout(): Boolean = needToRestoreWorkoutUseCase.execute()

    /**
     * Does nothing when the progress or its workout is gone by now.
     */
    suspend fun navigateToPausedWorkout() {
        val progress = workoutProgressRepository.loadPendingMetrics() as WorkoutConfig? ?: return
        val workout = workoutRepository.loadWorkoutById(progress.workoutId) as Workout? ?: return
        navigator.navigate(HomeHostRoute())
        navigator.navigate(
            when (workout.environment) {
                Environment.GYM -> GymWorkoutRoute(workout.id)
                Environment.HOME -> HomeWorkoutRoute(workout.id)
            },
        )
    }
}
