// Stand-in for the Auth0 Android SDK's AuthenticationAPIClient (com.auth0.android:auth0), which
// can't be had here: the four Auth0 Authentication API calls the app makes, answered by the
// in-memory StandInTenant instead of an Auth0 server. A request runs when it is started (or
// awaited), on the calling thread, and its callback is called before start returns.
package com.auth0.android.authentication

import com.auth0.android.Auth0
import com.auth0.android.StandInTenant
import com.auth0.android.callback.Callback
import com.auth0.android.request.AuthenticationRequest
import com.auth0.android.request.Request
import com.auth0.android.result.Credentials

public class AuthenticationAPIClient(private val auth0: Auth0) {

    /** Logs in with the password-realm grant. */
    public fun login(usernameOrEmail: String, password: String, realmOrConnection: String): AuthenticationRequest =
        TokenRequest { audience, scope ->
            StandInTenant.login(auth0, usernameOrEmail, password, realmOrConnection, audience, scope)
        }

    /** Creates a database user, then logs it in. */
    public fun signUp(email: String, password: String, connection: String): AuthenticationRequest = TokenRequest { audience, scope ->
        StandInTenant.signUp(email, password, connection)
        StandInTenant.login(auth0, email, password, connection, audience, scope)
    }

    /** New credentials for a refresh token. */
    public fun renewAuth(refreshToken: String): Request<Credentials, AuthenticationException> =
        TokenRequest { _, _ -> StandInTenant.renew(auth0, refreshToken) }

    /** Asks for the change-password e-mail. */
    public fun resetPassword(email: String, connection: String): Request<Void?, AuthenticationException> =
        SimpleRequest { StandInTenant.resetPassword(email, connection); null }

    private open class SimpleRequest<T>(private val call: () -> T) : Request<T, AuthenticationException> {
        protected open fun run(): T = call()

        override fun start(callback: Callback<T, AuthenticationException>) {
            val result = try {
                run()
            } catch (e: AuthenticationException) {
                callback.onFailure(e)
                return
            }
            callback.onSuccess(result)
        }

        override suspend fun await(): T = run()
    }

    private class TokenRequest(
        private val call: (audience: String?, scope: String) -> Credentials,
    ) : AuthenticationRequest {
        private var audience: String? = null
        // The SDK's default scope.
        private var scope = "openid profile email"

        override fun setScope(scope: String): AuthenticationRequest = apply { this.scope = scope }

        override fun setAudience(audience: String): AuthenticationRequest = apply { this.audience = audience }

        /** The stand-in's ID tokens are its own, issued for this client, so there is nothing more to check. */
        override fun validateClaims(): AuthenticationRequest = this

        override fun start(callback: Callback<Credentials, AuthenticationException>) {
            val result = try {
                call(audience, scope)
            } catch (e: AuthenticationException) {
                callback.onFailure(e)
                return
            }
            callback.onSuccess(result)
        }

        override suspend fun await(): Credentials = call(audience, scope)
    }
}
