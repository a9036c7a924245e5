/*
 * Passes the auth repository's one-time token straight through to callers.
 */
package app.account

import app.auth.AuthRepository

class OneTimeTokenProvider(
    private val authRepository: AuthRepository
) {
    suspend fun getOneTimeToken() = authRepository.getOneTimeToken()
}
