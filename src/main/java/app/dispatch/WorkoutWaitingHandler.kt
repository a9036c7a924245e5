package app.dispatch

import app.navigation.Navigator
import caltatix.WorkoutStartNavigation
import callbacks.ExerciseRecommendation
import coach.zing.fitness.feature.paywall.PaywallDestination
import workoutsource.WorkoutSource

/**
 * The workout start gate's way out once the purchase state is known: a purchase starts the
 * workout (the start pops the gate first), otherwise the gate gives way to the paywall.
 */
class WorkoutWaitingHandler(
    private val navigator: Navigator,
    private val workoutStart: WorkoutStartNavigation,
) : ExerciseRecommendation {
    override fun onPurchased(workoutId: String, environment: WorkoutSource.Environment) {
        workoutStart.onStartWorkout(workoutId, environment)
    }

    override fun onNotPurchased() {
        navigator.back()
        navigator.navigate(PaywallDestination(PaywallDestination.PaywallSource.WORKOUT_PREVIEW))
    }
}
