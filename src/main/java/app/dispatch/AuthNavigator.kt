package app.dispatch

import app.auth.AuthCallbacks
import app.homehost.HomeHostRoute
import app.navigation.Navigator
import sync.ui.SyncRoute

/**
 * Takes the app on from the auth host, through the app's navigator (not the auth host's own).
 */
class AuthNavigator(
    private val navigator: Navigator
) : AuthCallbacks {

    /**
     * Leaves the auth host for the screen it was opened from.
     */
    override fun close() {
        navigator.goBack()
    }

    /**
     * A logged-in account restores its data first; SyncRoute takes the auth host's place.
     */
    override fun onLoginSuccess() {
        navigator.navigate(SyncRoute)
    }

    /**
     * A new account keeps the data of the guest who made it: the journey goes on at home, which
     * HomeHostRoute opens afresh in the auth host's place (as after a log-in's sync), and the
     * screens opened from there read the new session.
     */
    override fun onAccountCreated() {
        navigator.navigate(HomeHostRoute())
    }
}
