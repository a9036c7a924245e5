package app.dispatch

import app.auth.AuthCallbacks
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
     * A new account keeps the data of the guest who made it, so the app goes back to where the
     * sign-up was started.
     */
    override fun onAccountCreated() {
        navigator.goBack()
    }
}
