/*
 * Syncs purchases only while the store's synced flag is unset, then sets the flag so later calls
 * return at once.
 */
package app.billing5

import app.billing3.PurchaseRepository
import billing.SubscriptionStore

class PurchaseRestorer(
    private val billingDataStore: SubscriptionStore,
    private val nativeApi: PurchaseRepository,
) {

    suspend fun restorePurchases() {
        if (billingDataStore.isSubscriptionsSynced()) return
        nativeApi.syncPurchases()
        billingDataStore.markSubscriptionsSynced()
    }

}
