/*
 * Signs in, signs up or refreshes credentials through the auth3 repository and stores the
 * resulting email, tokens and user id through the app.auth repository. createAccount and
 * fetchAndSync both persist through syncAccount, and syncAccount and refreshAccount both write
 * tokens through updateProfile.
 */
package app.auth3

import app.account.ProfileRefresher
import app.auth.AuthRepository
import app.billing3.BillingService
import app.coroutines.AppDispatchers
import app.fitness.AuthCredentials
import kotlinx.coroutines.withContext

class AccountSyncer(
    private val authRepository: AuthRepository,
    private val fetchProfileUseCase: ProfileRefresher,
    private val billingManager: BillingService,
    private val auth0: app.auth3.AuthRepository,
    private val dispatchers: AppDispatchers,
) {

    private suspend fun syncAccount(credentials: AuthCredentials, rememberMe: Boolean = true) {
        credentials.email?.let { authRepository.saveEmail(it) }
        authRepository.setRememberMe(true)

        // Store tokens
        updateProfile(credentials)

        // Needs both a non-null userId and rememberMe; fetchAndSync passes false, so sign-up
        // stores email and tokens but not the id or a profile refresh.
        credentials.userId?.let { userId ->
            if (rememberMe) {
                authRepository.saveUserId(userId)
                fetchProfileUseCase.refreshProfile(true)
            }
        }
    }

    suspend fun createAccount(username: String, password: String): AuthCredentials {
        return withContext(dispatchers.defaultDispatcher) {
            val credentials = auth0.loginInBackground(username, password)
            // Purchases are fetched before anything is persisted, and only when the login returned
            // a user id.
            credentials.userId?.let { billingManager.fetchPurchases(it) }
            syncAccount(credentials)
            credentials
        }
    }

    suspend fun fetchAndSync(email: String, password: String): AuthCredentials {
        val credentials = auth0.signUpWithPassword(email, password)
        syncAccount(credentials, rememberMe = false)
        return credentials
    }

    suspend fun refreshAccount() {
        // Without a saved refresh token this returns without touching stored tokens.
        val username = authRepository.getRefreshToken() ?: return
        // The value passed here is the saved refresh token, despite the variable's name.
        val credentials = auth0.refreshCredentials(username)
        updateProfile(credentials)
    }

    suspend fun clearSession(username: String) {
        auth0.requestPasswordReset(username)
    }

    private suspend fun updateProfile(credentials: AuthCredentials) {
        authRepository.saveAccessToken(credentials.accessToken)
        // A null refresh token leaves the stored one unwritten, while the access token is always
        // saved.
        credentials.refreshToken?.let {
            authRepository.saveRefreshToken(it)
        }
    }
}
