/*
 * Adapts an AuthStore and a Provider of AuthApi to the AuthRepository interface. Setters write one
 * value into the store. Most getters suspend for the first emission of the matching observed flow.
 * Network methods call authApi.get() only when they run, so no AuthApi is requested at
 * construction.
 */
package app.profile

import app.auth.AuthRepository
import app.auth2.AuthStore
import javax.inject.Provider
import app.fitness.WebPortalOneTimeToken
import coach.zing.fitness.authorization.data.api.AuthApi
import coach.zing.fitness.authorization.data.models.AuthDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Each method forwards to the store field its name names.
 */
class AuthRepositoryImpl(
    private val authDataStore: AuthStore,
    private val authApi: Provider<AuthApi>,
) : AuthRepository {

    override suspend fun saveAccessToken(token: String) = authDataStore.setAuthToken(token)

    override suspend fun saveRefreshToken(token: String) = authDataStore.setRefreshToken(token)

    override suspend fun saveUserId(userId: String) = authDataStore.setAuthUuid(userId)

    override suspend fun saveEmail(email: String) = authDataStore.setAuthEmail(email)

    /**
     * Returns the stored auth token, the same value getAccessToken returns.
     */
    override suspend fun getCurrentUser(): String? = authDataStore.observeAuthToken().first()

    override suspend fun setRememberMe(rememberMe: Boolean) = authDataStore.setSignedIn(rememberMe)

    // A missing stored value counts as not signed in.
    override suspend fun isLoggedIn(): Boolean = authDataStore.observeSignedIn().first() ?: false

    /**
     * Unlike the other getters, this returns the flow itself, so collectors see later changes to
     * the stored UUID.
     */
    override fun getAuthStateFlow(): Flow<String?> = authDataStore.observeAuthUuid()

    override suspend fun getAccessToken(): String? = authDataStore.observeAuthToken().first()

    override suspend fun getRefreshToken(): String? = authDataStore.observeRefreshToken().first()

    override suspend fun getUserFlow(): String? = authDataStore.observeAuthEmail().first()

    /**
     * Writes through the account-create-error setter; getSavedToken reads the same value back.
     */
    override suspend fun setOnboardingCompleted(completed: Boolean) =
        authDataStore.setAccountCreateError(completed)

    override suspend fun clearSession() = authDataStore.clearAuth()

    override suspend fun getSavedToken(): Boolean = authDataStore.isAccountCreateError()

    /**
     * Returns only the token from the response; nothing is written to the store here.
     */
    override suspend fun login(uuid: String): String = authApi.get().auth(AuthDto(uuid)).authToken

    override suspend fun getOneTimeToken(): WebPortalOneTimeToken {
        // A null response throws NullPointerException because of the not-null assertion.
        val response = authApi.get().getOneTimeToken()!!
        return WebPortalOneTimeToken(
            status = response.status,
            message = response.message,
            redirectUrl = response.redirectUrl,
            oneTimeToken = response.oneTimeToken
        )
    }

    override suspend fun deleteAccount() {
        authApi.get().deleteAccount()
    }
}
