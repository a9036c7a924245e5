/*
 * Builds paid-feature lists from two sources. Native purchases are fetched through zingRevCat and
 * mapped by nativeMapper. Web subscriptions and features are fetched from paltaApi and mapped by
 * webMapper. dataStore holds the last web result together with the user id it was fetched for.
 */
package billing

import billing.server.BillingServerClient
import app.billing2.TypedValue
import coach.zing.fitness.billing.ZingPaidFeature
import com.revenuecat.purchases.CacheFetchPolicy
import mappers.NativeSubscriptionMapper
import mappers.WebSubscriptionMapper
import app.billing3.PurchaseRepository

class SubscriptionRepository(
    private val paltaApi: BillingServerClient,
    private val zingRevCat: PurchaseRepository,
    private val webMapper: WebSubscriptionMapper,
    private val nativeMapper: NativeSubscriptionMapper,
    private val dataStore: SubscriptionStore
) {

    /**
     * Load subscriptions only from RevenueCat.
     */
    suspend fun loadSubscriptions(withCache: Boolean): List<ZingPaidFeature> {
        // true accepts a cached result; false forces a current fetch.
        val cacheFetchPolicy = if (withCache)
            CacheFetchPolicy.CACHED_OR_FETCHED else CacheFetchPolicy.FETCH_CURRENT

        val purchases = zingRevCat.fetchPurchases(cacheFetchPolicy)

        return nativeMapper.map(purchases)
    }

    /* Reloads the user's web subscription; the stored copy is used only when allowed and stored for the same user. */
    suspend fun refreshSubscription(
        userId: String,
        onlyFromDatastore: Boolean
    ): List<ZingPaidFeature> {
        val userIdFromDataStore = dataStore.readUserId()

        // If onlyFromDatastore is false, or the stored id belongs to another user, a network fetch
        // runs even when a stored list exists.
        return if (onlyFromDatastore && userIdFromDataStore == userId) {
            dataStore.loadBradaVel(userId = userId)
        } else {
            // Both calls use the same userId, and both results go to webMapper together.
            val subscriptions = paltaApi.fetchSubscriptions(TypedValue.StringValue(userId))
            val bradaVel = paltaApi.fetchFeatures(TypedValue.StringValue(userId))

            val webSubscription = webMapper.map(
                subscriptions = subscriptions,
                paidUserFeatures = bradaVel
            )

            // Storing under userId is what lets a later call for the same user match the id check
            // above.
            dataStore.saveBradaVel(features = webSubscription, userId = userId)

            webSubscription
        }
    }

}
