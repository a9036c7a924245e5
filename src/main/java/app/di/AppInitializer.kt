package app.di

import app.account.AuthFlowSource
import app.account.ProfileCompletionChecker
import app.billing3.BillingService
import app.coroutines.CoroutineHelpers
import app.coroutines.ScopeProvider
import app.streak.analytics2.HealthSyncScheduler
import app.sync.ProfileSaver
import app.sync.SyncedProfileProvider
import app.sync.UserIdentitySetter
import feature.profile.sync.ProfileSyncCoordinator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import workoutplan.loader.WorkoutPlanLoader

/**
 * Handles app startup tasks : user id syncing, profile syncing, purchases, health sync...
 * [runStartupTasks] must be called in your coroutine scope of choice.
 * Includes :
 *   - keeping the user id in sync with the observed one
 *   - fetching purchases and updating the workout plan whenever the synced profile changes
 *   - starting the health sync
 *   - sending the onboarding state and syncing the profile with the config
 *
 *   Purchases are fetched in the app scope.
 **/
public class AppInitializer(
    private val observeUserIdUseCase: AuthFlowSource,
    private val updateProfileUseCase: ProfileCompletionChecker,
    private val sendOnboardingCompletedInteractor: ProfileSaver,
    private val observeProfileSyncedUseCase: SyncedProfileProvider,
    private val syncProfileWithConfigInteractor: ProfileSyncCoordinator,
    private val workoutGenerator: WorkoutPlanLoader,
    private val setUserIdUseCase: UserIdentitySetter,
    private val billingManager: BillingService,
    private val syncHealthManager: HealthSyncScheduler,
    private val appCoroutineScope: ScopeProvider,
) {

    /**
     * coroutineScope returns only after every child launched here finishes, and its result is the
     * Job of the last launch.
     */
    public suspend fun runStartupTasks(): Job = coroutineScope {
        launch(CoroutineHelpers.exceptionHandler) { syncUserId() }
        launch(CoroutineHelpers.exceptionHandler) { handleProfileSync() }
        // Called inline rather than launched, so an exception here cancels the jobs already
        // started above.
        syncHealthManager.start()
        launch(CoroutineHelpers.exceptionHandler) { sendOnboardingCompletedInteractor.saveProfileChanges() }
        launch(CoroutineHelpers.exceptionHandler) { syncProfileWithConfigInteractor.syncProfile() }
    }

    private suspend fun handleProfileSync() {
        observeProfileSyncedUseCase.observeSyncedProfile()
            .distinctUntilChanged()
            .onEach {
                // Launched in the app scope, so the workout plan load below does not wait for
                // purchases and the fetch is not cancelled with this collector.
                appCoroutineScope.launch(CoroutineHelpers.exceptionHandler) {
                    billingManager.fetchPurchases(it.id)
                }
                // A failed check counts as incomplete setup, so the plan still loads and
                // collection goes on.
                val userSetupDone = try {
                    updateProfileUseCase.isProfileComplete()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    e.printStackTrace()
                    false
                }
                workoutGenerator.load(userSetupDone)
            }.collect()
    }

    private suspend fun syncUserId() {
        // Null ids are dropped, so the last set id stays in place until a new non-null one
        // arrives.
        observeUserIdUseCase.observeAuth()
            .filterNotNull()
            .distinctUntilChanged()
            .onEach { setUserIdUseCase.setUserId(it) }
            .collect()
    }
}
