/*
 * Deletes the account after syncing purchases, then calls start on the initializer from a finally
 * block, so it runs after success and after a failure alike.
 */
package app.sync

import account.DeleteAccountInteractor
import app.auth.AuthRepository
import app.billing3.BillingService
import app.launch2.AppStartupInitializer

internal class AccountDeleter(
    private val billingManager: BillingService,
    private val authRepository: AuthRepository,
    private val cleaner: AppStartupInitializer,
) : DeleteAccountInteractor {

    override suspend fun deleteAccount() {
        try {
            try {
                // If this throws, the account deletion below is skipped, and the exception is only
                // printed, not rethrown.
                billingManager.syncPurchases()
                authRepository.deleteAccount()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } finally {
            cleaner.start()
        }
    }
}
