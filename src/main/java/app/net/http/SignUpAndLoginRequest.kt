/*
 * Runs sign-up and then login as a single request. The suspend path awaits sign-up, drops its
 * result, and returns the login credentials. The callback path starts login only after sign-up
 * succeeds and passes a sign-up failure straight to the caller's callback, so login never runs
 * after a failed sign-up. Parameters and headers go to both requests. Audience, scope and clear
 * affect only the login request. Every builder method returns this for chaining.
 */
package app.net.http

import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.auth0.android.result.DatabaseUser

class SignUpAndLoginRequest(
    private val signUpRequest: Flow<DatabaseUser, AuthenticationException>,
    private val authenticationRequest: AuthenticationRequest
) : AuthenticationRequest {
    override suspend fun signUpAndLogin(): Credentials {
        // If sign-up throws, the exception propagates and login is not attempted.
        signUpRequest.signUpAndLogin()
        return authenticationRequest.signUpAndLogin()
    }

    override fun start(callback: Callback<Credentials, AuthenticationException>) {
        // The caller's callback receives either the sign-up error or the login outcome, never
        // both.
        signUpRequest.start(object : Callback<DatabaseUser, AuthenticationException> {
            override fun onSuccess(result: DatabaseUser) {
                authenticationRequest.start(callback)
            }

            override fun onFailure(error: AuthenticationException) {
                callback.onFailure(error)
            }
        })
    }

    override fun addParameter(name: String, value: String): SignUpAndLoginRequest {
        signUpRequest.addParameter(name, value)
        authenticationRequest.addParameter(name, value)
        return this
    }

    override fun addHeader(name: String, value: String): SignUpAndLoginRequest {
        signUpRequest.addHeader(name, value)
        authenticationRequest.addHeader(name, value)
        return this
    }

    override fun addParameters(parameters: Map<String, String?>): SignUpAndLoginRequest {
        signUpRequest.addParameters(parameters)
        authenticationRequest.addParameters(parameters)
        return this
    }

    /**
     * Audience applies only to the login request; sign-up does not receive it.
     */
    override fun withAudience(audience: String): SignUpAndLoginRequest {
        authenticationRequest.withAudience(audience)
        return this
    }

    override fun withScope(scope: String): SignUpAndLoginRequest {
        authenticationRequest.withScope(scope)
        return this
    }

    /**
     * Only the login request is cleared; parameters already added to the sign-up request stay in
     * place.
     */
    override fun clear(): SignUpAndLoginRequest {
        authenticationRequest.clear()
        return this
    }
}
