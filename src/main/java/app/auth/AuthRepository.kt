package app.auth

import app.fitness.WebPortalOneTimeToken
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in session: the tokens, user id and e-mail kept in the "auth" store, and the
 * backend's session calls. AuthRepositoryImpl is its implementation.
 */
interface AuthRepository {

    suspend fun saveAccessToken(token: String)

    suspend fun saveRefreshToken(token: String)

    suspend fun saveUserId(userId: String)

    suspend fun saveEmail(email: String)

    /** The stored access token, or null. */
    suspend fun getCurrentUser(): String?

    suspend fun setRememberMe(rememberMe: Boolean)

    suspend fun isLoggedIn(): Boolean

    /** The stored user id, emitted again on every change. */
    fun getAuthStateFlow(): Flow<String?>

    suspend fun getAccessToken(): String?

    suspend fun getRefreshToken(): String?

    /** The stored e-mail, or null. */
    suspend fun getUserFlow(): String?

    suspend fun setOnboardingCompleted(completed: Boolean)

    suspend fun clearSession()

    suspend fun getSavedToken(): Boolean

    /** Exchanges the uuid for a backend token. */
    suspend fun login(uuid: String): String

    suspend fun getOneTimeToken(): WebPortalOneTimeToken

    suspend fun deleteAccount()
}
