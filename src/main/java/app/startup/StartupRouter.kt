package app.startup

import app.account.AuthStateLoader
import app.account.ProfileFetcher
import app.auth3.AccountCreator
import app.coroutines.CoroutineHelpers
import app.coroutines.ScopeProvider
import app.homehost.HomeHostRoute
import app.navigation.Navigator
import app.onelink.OneLinkManager
import app.sync3.ClearSyncResultsUseCase
import coach.zing.fitness.presentation.authorization.AuthHostRoute
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import newexercises.banner.NewExercisesBannerFeature
import sync.ui.SyncRoute
import app.welcome.ui.WelcomeRoute
import logging.Logger
import kotlin.coroutines.EmptyCoroutineContext

class StartupRouter(
    private val oneLinkResolver: OneLinkManager,
    private val appCoroutineScope: ScopeProvider,
    private val getProfileUseCase: ProfileFetcher,
    private val isAccountCreateErrorUseCase: AuthStateLoader,
    private val isSyncInProgressUseCase: ClearSyncResultsUseCase,
    private val organicUserAuthFlow: AccountCreator,
    private val newExercisesBannerVisibility: NewExercisesBannerFeature,
    private val navigator: Navigator,
) {
    /**
     * Initial navigation chain:
     * 1. Wait for the first OneLink state; if its redirect flag is set → auth login screen opened from a deep link.
     * 2. Else if the account creation failed before → retry createAccountFlow() every 10 sec until success → then Home.
     * 3. Else profile = getCurrentProfile();
     *    a. if profile != null and a sync is in progress → Sync screen
     *    b. else if profile != null → Home
     *    c. else → enable the new exercises banner, then Welcome
     */
    fun start(): Job =
        appCoroutineScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // take(1) means only the first non-null OneLink state picks the start screen; later
            // emissions are ignored.
            val oneLinkFlow = oneLinkResolver.stateFlow
                .filterNotNull()
                .take(1)
                .onEach { oneLinkInfo ->
                    if (oneLinkInfo.redirectToFitnessTest) {
                        // The redirect flag wins: the account-creation error and the profile are
                        // not checked on this path.
                        navigator.navigate(destination = AuthHostRoute(startScreen = AuthHostRoute.StartScreen.LOGIN, source = AuthHostRoute.Source.DEEP_LINK))
                    } else {
                        if (isAccountCreateErrorUseCase.loadAuthState()){
                            // Waits 10,000 ms (10 s) between failed attempts, with no limit on
                            // their number.
                            val retryDelayMs = 10_000L
                            // Retries while the coroutine is active; once inactive, a last attempt runs without catching
                            while (currentCoroutineContext().isActive) {
                                try {
                                    organicUserAuthFlow.createAccountFlow()
                                    navigator.navigate(destination = HomeHostRoute())
                                    // Leaves onEach directly, so the extra attempt after the loop
                                    // only runs when the loop ends by cancellation.
                                    return@onEach
                                } catch (e: Throwable) {
                                    Logger.log("Got exception while executing block: $e. We will try again in $retryDelayMs ms")
                                    delay(retryDelayMs)
                                }
                            }
                            organicUserAuthFlow.createAccountFlow()
                            navigator.navigate(destination = HomeHostRoute())
                        } else {
                            val profile = getProfileUseCase.getCurrentProfile()
                            if (profile != null) {
                                // The sync check only runs when a profile exists.
                                if (isSyncInProgressUseCase.invoke() == true) {
                                    navigator.navigate(destination = SyncRoute)
                                } else {
                                    navigator.navigate(destination = HomeHostRoute())
                                }
                            } else {
                                // The banner is enabled only on the no-profile path, before
                                // Welcome opens.
                                newExercisesBannerVisibility.enable()
                                navigator.navigate(destination = WelcomeRoute)
                            }
                        }
                    }
                }
            // Nothing in the chain above runs until this collect starts, because the flow is cold.
            // Collection runs in its own coroutine on appCoroutineScope, not inside the coroutine
            // returned by start().
            appCoroutineScope.launch(CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
                oneLinkFlow.collect { }
            }
        }


}
