/*
 * Chooses where to go after a challenge sync and then runs a scheduled health sync, all in one
 * coroutine on the app-wide scope. If CooldownChecker reports no active cooldown, it opens the
 * home host. Otherwise it opens the trophy screen, unless both ChallengeFetcher.run() and
 * ChallengeStreakChecker.isChallengeActive() return true, in which case it also opens the home
 * host.
 */
package app.dispatch

import app.challenge.ChallengeFetcher
import app.challenge.CooldownChecker
import app.coroutines.ScopeProvider
import app.coroutines.exceptionHandler
import app.di.ChallengeStreakChecker
import app.homehost.HomeHostRoute
import app.navigation.Navigator
import app.streak.analytics2.HealthSyncScheduler
import challengesync.ChallengeSyncNavigation
import kotlinx.coroutines.launch
import trophy.TrophyNavItem
import kotlin.coroutines.EmptyCoroutineContext

class ChallengeSyncHandler(
    private val appCoroutineScope: ScopeProvider,
    private val isChallengeActiveUseCase: CooldownChecker,
    private val isChallengeCompletedUseCase: ChallengeFetcher,
    private val isCurrentChallengeWeekCompletedUseCase: ChallengeStreakChecker,
    private val navigator: Navigator,
    private val syncHealthManager: HealthSyncScheduler,
) : ChallengeSyncNavigation {
    override fun onSync() {
        appCoroutineScope.launch(context = exceptionHandler + EmptyCoroutineContext) {
            val isChallengeActive = isChallengeActiveUseCase.isCooldownActive()
            if (isChallengeActive) {
                val isChallengeCompleted = isChallengeCompletedUseCase.run()
                if (!isChallengeCompleted) {
                    navigator.navigate(TrophyNavItem.INSTANCE)
                } else {
                    val isCurrentChallengeWeekCompleted = isCurrentChallengeWeekCompletedUseCase.isChallengeActive()
                    if (!isCurrentChallengeWeekCompleted) {
                        navigator.navigate(TrophyNavItem.INSTANCE)
                    } else {
                        // The home host is opened by name through navigateTo, while the trophy
                        // screen is passed to navigate as a route object.
                        navigator.navigateTo(HomeHostRoute().name)
                    }
                }
            } else {
                navigator.navigateTo(HomeHostRoute().name)
            }
            // Runs only after the navigation call, and is skipped if any earlier call throws,
            // since the exception ends the coroutine.
            syncHealthManager.runScheduledSync()
        }
    }

    override fun onBack() {
        navigator.back()
    }
}
