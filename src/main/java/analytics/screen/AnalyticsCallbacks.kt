package analytics.screen

import app.callbacks.SettingsRoute
import app.navigation.Navigator
import coach.zing.fitness.feature.paywall.PaywallDestination
import workoutplan.loader.WorkoutPlanLoader

/**
 * Where the analytics tab and the muscle recovery details lead: onReset opens the recovery
 * details, onPause the paywall, onStop the app settings, onStart goes back, and onFlush has the
 * workout plan made again after the recovery values were changed.
 */
class AnalyticsCallbacks(
    private val navigator: Navigator,
    private val workoutGenerator: WorkoutPlanLoader,
) : AnalyticsListener {
    override fun onStart() {
        navigator.back()
    }

    override fun onStop() {
        navigator.navigate(SettingsRoute(SettingsRoute.StartScreen.APP_SETTINGS))
    }

    override fun onResume() {}

    override fun onPause() {
        navigator.navigate(PaywallDestination(source = PaywallDestination.PaywallSource.ANALYTICS))
    }

    override fun onTrack(eventName: String) {}

    override fun onFlush() {
        workoutGenerator.load(true)
    }

    override fun onReset() {
        navigator.navigate(ElmeVoDetailScreen.instance)
    }
}
