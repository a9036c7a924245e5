/*
 * Hands back the given PurchaseManager unchanged, typed as a BillingService.
 */
package app.billing4

import app.billing3.BillingService
import app.billing3.PurchaseManager

class BillingProvider {
    fun provideBillingManager(billingManagerImpl: PurchaseManager): BillingService = billingManagerImpl
}
