/*
 * Passes the remember-me choice straight to the auth repository, with no other logic.
 */
package app.account

import app.auth.AuthRepository

/**
 * Owns the "remember me" preference.
 */
class RememberMeUpdater(
    private val authRepository: AuthRepository,
) {
    suspend fun setRememberMe(rememberMe: Boolean) {
        authRepository.setRememberMe(rememberMe)
    }
}
