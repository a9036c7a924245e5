/*
 * Returns the auth repository's getUserFlow result as a nullable string.
 */
package app.account

import app.auth.AuthRepository

class AuthResetter(private val authRepository: AuthRepository) {
    suspend fun resetAuth(): String? = authRepository.getUserFlow()
}
