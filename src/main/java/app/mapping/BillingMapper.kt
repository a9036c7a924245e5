package app.mapping

import app.billing3.BradaVelState
import app.billing3.RevCatPurchase
import bradavel.findBodyCompositionFeature
import bradavel.findPremiumFeature
import mappers.NativeSubscriptionMapper

/**
 * Brings a paid-features state up to date with what happened in this session, before the next
 * fetch replaces it.
 */
class BillingMapper(
    private val nativeMapper: NativeSubscriptionMapper,
) {
    /**
     * Adds the features of a checkout's purchases, replacing earlier ones of the same entitlement
     * and product, and works the flags out again the way FetchBradaVelUseCase does.
     */
    fun applyPurchases(purchases: List<RevCatPurchase>, state: BradaVelState): BradaVelState {
        val bought = nativeMapper.map(purchases)
        val features = state.features.filterNot { old ->
            bought.any { it.name == old.name && it.productId == old.productId }
        } + bought
        val premiumFeature = findPremiumFeature(features)
        return state.copy(
            features = features,
            hasPremium = premiumFeature != null,
            hasTrialPremium = premiumFeature?.trialPaymentDetails != null,
            hasQuadeVio = findBodyCompositionFeature(features) != null,
        )
    }

    /**
     * After the web subscription is cancelled: web subscriptions are marked cancelled, and run on
     * until they expire.
     */
    fun withCancelledSubscription(state: BradaVelState): BradaVelState =
        state.copy(
            features = state.features.map {
                if (it.isWebFeature && it.isSubscription) it.copy(isCancelled = true) else it
            }
        )
}
