/*
 * Sends a subscription-status analytics event only when the given status differs from the stored
 * one, then stores it. A repeated status therefore sends nothing. The billing enum is mapped case
 * by case to the analytics enum of the same names.
 */
package app.billing5

import analytics.core.EventDispatcher
import app.analytics.events.UserSubscriptionStatusChangedEvent
import billing.SubscriptionStatus
import billing.SubscriptionStore

class BillingStateReporter(
    private val analytics: EventDispatcher,
    private val billingDataStore: SubscriptionStore,
) {

    suspend fun reportBillingState(state: SubscriptionStatus) {
        val currentState = billingDataStore.readSubscriptionStatus()
        if (currentState == state) return

        analytics.dispatch(UserSubscriptionStatusChangedEvent(status = mapStatus(state)))
        // Saving after the dispatch makes the next call with this status return early at the
        // comparison.
        billingDataStore.saveSubscriptionStatus(state)
    }

    private fun mapStatus(status: SubscriptionStatus) = when (status) {
        SubscriptionStatus.ACTIVE_TRIAL -> app.analytics.model.SubscriptionStatus.ACTIVE_TRIAL
        SubscriptionStatus.ACTIVE_NORMAL -> app.analytics.model.SubscriptionStatus.ACTIVE_NORMAL
        SubscriptionStatus.INACTIVE -> app.analytics.model.SubscriptionStatus.INACTIVE
        SubscriptionStatus.UNDEFINED -> app.analytics.model.SubscriptionStatus.UNDEFINED
    }

}
