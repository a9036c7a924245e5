package app.auth

/**
 * How the sign-in flow hands control back to the app: the auth host's screens call these when the
 * flow is left, a login succeeds or a new account is confirmed. AuthNavigator is the
 * implementation.
 */
interface AuthCallbacks {
    /** The flow is left without signing in. */
    fun close()

    /** The user logged in and the account's tokens and profile are stored. */
    fun onLoginSuccess()

    /** The user confirmed the new account on the account-created screen. */
    fun onAccountCreated()
}
