/*
 * Returns the auth repository's saved token without altering it.
 */
package app.account

import app.auth.AuthRepository

class AuthStateLoader(
    private val authRepository: AuthRepository
) {
    suspend fun loadAuthState() = authRepository.getSavedToken()
}
