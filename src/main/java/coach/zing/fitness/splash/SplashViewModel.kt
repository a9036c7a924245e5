/*
 * Starts launch work as soon as this view model is created, in two independent coroutines.
 * Database warm-up followed by subscription refresh runs in the injected ScopeProvider rather than
 * viewModelScope; the spotlights migration and the routing choice, a paused workout if one exists
 * or else the startup router, run in viewModelScope.
 */
package coach.zing.fitness.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing3.BillingService
import app.coroutines.ScopeProvider
import app.coroutines.exceptionHandler
import app.dispatch.PausedWorkoutNavigationHandler
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import logging.Logger
import migration.DataStoreSpotlightsMigration
import app.startup.StartupRouter
import app.sync.DatabaseWarmer

class SplashViewModel(private val billingManager: BillingService, private val sendDbNonFatalIfNeededUseCase: DatabaseWarmer, private val authNavigationHandler: StartupRouter, private val pausedWorkoutNavigationHandler: PausedWorkoutNavigationHandler, private val dataStoreSpotlightsMigration: DataStoreSpotlightsMigration, appCoroutineScope: ScopeProvider) : ViewModel() {

    init {
        // warmUpDatabase must return before refreshSubscriptions starts.
        appCoroutineScope.launch(exceptionHandler + EmptyCoroutineContext) {
            sendDbNonFatalIfNeededUseCase.warmUpDatabase()
            billingManager.refreshSubscriptions()
        }

        // Clearing this view model cancels this job, and nothing orders it against the warm-up
        // job.
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            // A failed migration is only logged and does not block navigation.
            try {
                dataStoreSpotlightsMigration.migrate()
            } catch (e: Throwable) {
                Logger.error(e)
            }

            if (pausedWorkoutNavigationHandler.hasPausedWorkout()) {
                pausedWorkoutNavigationHandler.navigateToPausedWorkout()
            } else {
                authNavigationHandler.start()
            }
        }
    }

}
