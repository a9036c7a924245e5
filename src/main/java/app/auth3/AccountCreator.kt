/*
 * Creates the account by ensuring a session exists, then creating a profile only if none is found.
 * The remember-me flag doubles as the creation-error flag: cleared on success, set on any failure.
 */
package app.auth3

import app.account.ProfileFetcher
import app.account.ProfileSync
import app.account.RememberMeUpdater
import app.account.SessionManager2

class AccountCreator(
    private val fetchAuthTokenUseCase: SessionManager2,
    private val getProfileUseCase: ProfileFetcher,
    private val createProfileUseCase: ProfileSync,
    private val setAccountCreateErrorUseCase: RememberMeUpdater,
) {


    suspend fun createAccountFlow() {
        try {
            fetchAuthTokenUseCase.ensureSession()

            // A null current profile triggers syncProfile; an existing profile skips creation.
            getProfileUseCase.getCurrentProfile() ?: run {
                createProfileUseCase.syncProfile()
            }

            // Clear the account creation error flag
            setAccountCreateErrorUseCase.setRememberMe(false)

        } catch (e: Throwable) {
            // Any Throwable, cancellation included, marks the error before being rethrown, so
            // callers still see the failure.
            setAccountCreateErrorUseCase.setRememberMe(true)
            throw e
        }
    }

}
