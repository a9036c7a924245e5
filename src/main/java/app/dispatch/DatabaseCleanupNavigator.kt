/*
 * Maps the four ActionCallbacks events onto navigation: start pops a screen, stop and retry open
 * the welcome route, and dismiss opens the auth host at sign-up from settings. Only retry touches
 * the initializer, calling start on it before it navigates.
 */
package app.dispatch

import app.callbacks.ActionCallbacks
import app.navigation.Navigator
import app.welcome.ui.WelcomeRoute
import app.launch2.AppStartupInitializer
import coach.zing.fitness.presentation.authorization.AuthHostRoute

class DatabaseCleanupNavigator(
    private val cleanDatabaseUseCase: AppStartupInitializer,
    private val navigator: Navigator
) : ActionCallbacks {
    override fun onStart() {
        navigator.goBack()
    }

    override fun onStop() {
        navigator.navigate(WelcomeRoute)
    }

    override fun onRetry() {
        cleanDatabaseUseCase.start()
        navigator.navigate(WelcomeRoute)
    }

    override fun onDismiss() {
        navigator.navigate(
            AuthHostRoute(
                AuthHostRoute.StartScreen.SIGN_UP,
                AuthHostRoute.Source.SETTINGS
            )
        )
    }
}
