/*
 * Wraps the Auth0 authentication client so that password login, sign-up, token refresh and
 * password reset can be called as suspend functions. Each call that returns credentials builds an
 * Auth0 request, starts it with a CredentialsCallback, and suspends in suspendCancellableCoroutine
 * until that callback resumes the coroutine. The callback turns the library's Credentials into
 * AuthCredentials and reads the email and user id from the ID token's claims. A failure reaches
 * the caller as the AuthenticationException that the callback receives.
 */
package app.auth3

import app.coroutines.AppDispatchers
import app.coroutines.CoroutineHelpers
import app.fitness.AuthCredentials
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.callback.Callback
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.jwt.JWT
import com.auth0.android.result.Credentials
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * Repository for authentication operations using Auth0.
 */
class AuthRepository(
    auth0: Auth0,
    private val dispatchers: AppDispatchers
) {
    /**
     * One client, built from the injected Auth0 instance, is shared by every request below.
     */
    private val authentication = AuthenticationAPIClient(auth0)

    /**
     * Adapts Auth0's callback interface to two plain lambdas, so each suspend function decides how
     * to resume its own continuation.
     */
    class CredentialsCallback(
        private val onSuccess: (AuthCredentials) -> Unit,
        private val onError: (AuthenticationException) -> Unit
    ) : Callback<Credentials, AuthenticationException> {

        // A token that fails to parse is logged and gives null, so the credentials are still
        // delivered with email and userId left null instead of failing the whole login.
        private fun parseJwt(token: String): JWT? {
            return try {
                JWT(token)
            } catch (e: Exception) {
                Logger.error(e)
                null
            }
        }

        // The caller's handler runs before logging, so the waiting coroutine receives the error
        // first.
        override fun onFailure(error: AuthenticationException) {
            onError(error)
            Logger.error(error)
        }

        // The access and refresh tokens are copied straight from the result, and only the two
        // identity fields depend on the parsed ID token.
        override fun onSuccess(result: Credentials) {
            val jwt = parseJwt(result.idToken)
            onSuccess(
                AuthCredentials(
                    accessToken = result.accessToken,
                    refreshToken = result.refreshToken,
                    email = jwt?.getClaim("email")?.asString(),
                    userId = jwt?.getClaim(
                        "https://zing.coach/zing_uuid"
                    )?.asString(),
                )
            )
        }
    }

    /**
     * Initiates a login in the background with the user credentials.
     */
    suspend fun loginInBackground(
        userName: String,
        password: String
    ): AuthCredentials = withContext(dispatchers.defaultDispatcher) {
        // Only login is moved onto the default dispatcher; sign-up and refresh suspend in the
        // caller's context.
        loginWithPasswordCallback(
            userName = userName,
            password = password
        )
    }

    /**
     * The isActive check skips resuming after cancellation, and the handler passed to resume only
     * logs, so credentials that arrive late are dropped.
     */
    private suspend fun loginWithPasswordCallback(userName: String, password: String): AuthCredentials =
        suspendCancellableCoroutine { continuation ->
            authentication
                .login(userName, password, "Username-Password-Authentication")
                .setScope("openid profile email offline_access")
                .setAudience("https://backend.example/api")
                .validateClaims()
                .start(
                    CredentialsCallback(
                        onSuccess = {
                            if (continuation.isActive) {
                                continuation.resume(it) {
                                    Logger.error(it)
                                }
                            }
                        },
                        onError = {
                            CoroutineHelpers.resumeWithExceptionIfActive(continuation, it)
                        }
                    )
                )
        }

    /**
     * Signs the user up with these credentials.
     */
    suspend fun signUpWithPassword(
        userName: String,
        password: String
    ): AuthCredentials = suspendCancellableCoroutine { continuation ->
        authentication
            .signUp(userName, password, connection = "Username-Password-Authentication")
            .setScope("openid profile email offline_access")
            .setAudience("https://backend.example/api")
            .validateClaims()
            .start(
                CredentialsCallback(
                    onSuccess = {
                        if (continuation.isActive) {
                            // Sign-up uses the same connection, scope, audience, claim validation
                            // and resume handling as login, but it does not switch dispatchers.
                            continuation.resume(it) {
                                Logger.error(it)
                            }
                        }
                    },
                    onError = {
                        CoroutineHelpers.resumeWithExceptionIfActive(continuation, it)
                    }
                )
            )
    }

    /**
     * Renewal sets no scope or audience and skips claim validation; its result still passes
     * through CredentialsCallback, so email and userId are filled only if the renewed ID token
     * parses.
     */
    suspend fun refreshCredentials(refreshToken: String): AuthCredentials =
        suspendCancellableCoroutine { continuation ->
            authentication
                .renewAuth(refreshToken)
                .start(
                    CredentialsCallback(
                        onSuccess = {
                            if (continuation.isActive) {
                                continuation.resume(it) {
                                    Logger.error(it)
                                }
                            }
                        },
                        onError = {
                            CoroutineHelpers.resumeWithExceptionIfActive(continuation, it)
                        }
                    )
                )
        }

    /**
     * Requests a password reset for the given [email].
     */
    suspend fun requestPasswordReset(
        email: String
    ) {
        // await suspends until the request completes, and a failure surfaces as an exception from
        // this call; success returns nothing.
        authentication
            .resetPassword(email, "Username-Password-Authentication")
            .await()
    }
}
