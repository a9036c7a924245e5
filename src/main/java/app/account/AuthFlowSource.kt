/*
 * Passes the auth repository's state flow through unchanged to callers.
 */
package app.account

import app.auth.AuthRepository

class AuthFlowSource(
    private val authRepository: AuthRepository
) {
    fun observeAuth() = authRepository.getAuthStateFlow()
}
