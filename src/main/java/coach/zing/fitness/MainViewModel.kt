/*
 * Merges startup work, debug-mode callbacks, profile changes and plan-change signals into one
 * MainState that the screen reads through uiState. Init launches the startup tasks and the
 * challenge flow observer, registers a debug listener, and starts collectors for the profile and
 * plan flows. Every write goes through mutableState.update, which copies the current MainState and
 * replaces one field, so writers from different sources keep each other's fields.
 */
package coach.zing.fitness

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ProfileFlowSource
import app.callbacks.SettingsRoute
import app.coroutines.CoroutineHelpers
import debug.SettingsCallbacks
import app.di.AppInitializer
import app.di.ChallengeCoordinator
import app.di.MainState
import app.fitness.Gender
import app.streak.analytics2.HealthSyncScheduler
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.measurement.Coach
import app.navigation.Navigator
import app.sync.ProfileListProvider

internal class MainViewModel(
    private val syncHealthManager: HealthSyncScheduler,
    private val appInitializeInteractor: AppInitializer,
    private val appStartNavigationHandler: ChallengeCoordinator,
    private val observeWorkoutPlanUpdateUseCase: ProfileListProvider,
    private val observeProfileUseCase: ProfileFlowSource,
    private val debugManager: SettingsCallbacks,
    private val navigator: Navigator,
) : ViewModel() {

    /**
     * Only this class writes the state; callers get the read-only view from uiState.
     */
    private val mutableState = MutableStateFlow(MainState())
    val uiState = mutableState.asStateFlow()

    init {
        // The two launches run concurrently, and with viewModelScope's supervisor job a failure in
        // one goes to the handler without cancelling the other.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            appInitializeInteractor.runStartupTasks()
        }
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            appStartNavigationHandler.observeFlows()
        }

        observeDebugMode()
        observeWorkoutPlan()
        observeProfile()
    }

    private fun observeDebugMode() {
        debugManager.setDebugModeListener { showDebugMode ->
            mutableState.update {
                it.copy(showDebugOverlay = showDebugMode)
            }
        }
    }

    private fun observeProfile() {
        // A null profile or any gender other than FEMALE selects JAN.
        val profileUpdates = observeProfileUseCase.observeProfile().mapLatest { profile ->
            val coach = if (profile?.gender == Gender.FEMALE) Coach.ERIKA else Coach.JAN

            mutableState.update {
                it.copy(coach = coach)
            }
        }
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // The mapped flow is cold, so this empty collect is what actually runs the state
            // updates, until the scope is cleared.
            profileUpdates.collect { }
        }
    }

    private fun observeWorkoutPlan() {
        // Shows the plan-updated notice for two seconds when the plan changes while on the settings route.
        val planUpdates = navigator.routes
            .combine(observeWorkoutPlanUpdateUseCase.observeProfileList()) { currentRoute, hasPlanChanged ->
                currentRoute is SettingsRoute && hasPlanChanged
            }
            .filter { it }
            .mapLatest {
                // Because of mapLatest, a new true emission cancels the pending delay, so the 2000
                // ms timer restarts. For example, with emissions at 0 ms and 1500 ms the notice
                // hides at 3500 ms. Combine also re-emits on route changes while the plan flag
                // stays true.
                mutableState.update {
                    it.copy(showWorkoutPlanUpdatedNotification = true)
                }
                delay(2000)
                mutableState.update {
                    it.copy(showWorkoutPlanUpdatedNotification = false)
                }
            }
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            planUpdates.collect { }
        }
    }

    fun startBackgroundSync() {
        // Clears the debug overlay flag inside a coroutine.
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            mutableState.update {
                it.copy(showDebugOverlay = false)
            }
        }
    }

    fun dismissDebugMenu() {
        debugManager.dismissDebugMenu()
    }

    fun startHealthSync() {
        viewModelScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // Passes ON_START as the reason for the sync.
            syncHealthManager.sync(reason = HealthSyncScheduler.SyncReason.ON_START)
        }
    }
}
