/*
 * Returns the auth repository's logged-in check result without altering it.
 */
package app.account

import app.auth.AuthRepository

class AuthStatusChecker(
    private val authRepository: AuthRepository
) {
    suspend fun checkAuthStatus() = authRepository.isLoggedIn()
}
