/*
 * Maps the two sync result callbacks to startup actions. A completed sync starts
 * AppStartupInitializer and then opens the authorization host by route name. A successful sync
 * only calls StartupViewModel.startPremiumCheck() and does no navigation here.
 */
package app.dispatch

import app.launch.StartupViewModel
import app.launch2.AppStartupInitializer
import app.navigation.Navigator
import coach.zing.fitness.presentation.authorization.AuthHostRoute
import syncresult.SyncResultNavigation

internal class SyncCompletionHandler(
    private val syncSuccessNavigationHandler: StartupViewModel,
    private val cleanDatabaseUseCase: AppStartupInitializer,
    private val navigator: Navigator,
) : SyncResultNavigation {
    override fun onSyncCompleted() {
        cleanDatabaseUseCase.start()
        navigator.navigateTo(AuthHostRoute().name)
    }

    override fun onSyncSuccessful() {
        syncSuccessNavigationHandler.startPremiumCheck()
    }
}
