/*
 * Returns the current user, logging in and saving credentials first when none exists or a refresh
 * is forced.
 */
package app.account

import app.auth.AuthRepository
import java.util.UUID
import kotlinx.coroutines.flow.firstOrNull

class SessionManager2(
    private val authRepository: AuthRepository
) {
    suspend fun ensureSession(userIdHint: String? = null, forceRefresh: Boolean = false): String {
        val existingSession = authRepository.getCurrentUser()
        // With forceRefresh set, a new login happens even when a current user already exists.
        if (existingSession != null && forceRefresh.not()) {
            return existingSession
        }

        // The id falls back in order to the hint, then the first auth state, then a fresh random
        // UUID.
        val userId = userIdHint
            ?: authRepository.getAuthStateFlow().firstOrNull()
            ?: UUID.randomUUID().toString()

        val sessionToken = authRepository.login(userId)
        authRepository.saveUserId(userId)
        authRepository.saveAccessToken(sessionToken)
        // The current user is read again after login rather than returning userId, and
        // IllegalArgumentException is thrown if it is still null.
        return requireNotNull(authRepository.getCurrentUser())
    }
}
