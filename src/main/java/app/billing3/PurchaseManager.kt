/*
 * Keeps the latest billing state in a nullable state flow and derives two eagerly shared status
 * flows from it, both forced to PURCHASED while the debug premium flag is on. fetchPurchases fills
 * that state from the fetch use case, while checkout and syncPurchases patch it through the
 * mapper. Fresh fetched states and checkout results are reported as subscription changes.
 * attachActivity must run before checkout, which otherwise returns an empty list, and disconnect
 * clears that context again.
 */
package app.billing3

import app.billing.BillingContext
import app.billing2.ProductInfo
import app.billing2.ProductList
import app.billing3.PurchaseState as PurchaseStatus
import app.billing5.BillingStateReporter
import app.billing5.CheckoutUseCase
import app.billing5.GetInAppShowcaseUseCase
import app.billing5.GetSubscriptionShowcaseUseCase
import app.billing5.PurchaseRestorer
import app.billing5.RestoreNativePurchasesUseCase
import app.billingcore.ProductDetails
import app.coroutines.ScopeProvider
import app.debug2.DebugSettings
import logging.Logger
import app.mapping.BillingMapper
import billing.WebSubscriptionCanceller
import billing.toSubscriptionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import bradavel.FetchBradaVelUseCase

class PurchaseManager(
    private val checkoutUseCase: CheckoutUseCase,
    private val bradaVelInteractor: FetchBradaVelUseCase,
    private val getSubscriptionShowcaseUseCase: GetSubscriptionShowcaseUseCase,
    private val getInAppShowcaseUseCase: GetInAppShowcaseUseCase,
    private val syncSubscriptionsIfNeededUseCase: PurchaseRestorer,
    private val cancelWebSubscriptionUseCase: WebSubscriptionCanceller,
    private val restoreNativePurchasesUseCase: RestoreNativePurchasesUseCase,
    private val sendChangedSubscriptionEventUseCase: BillingStateReporter,
    private val billingMapper: BillingMapper,
    appCoroutineScope: ScopeProvider,
    hasDebugPremiumUseCase: DebugSettings,
) : BillingService {

    /**
     * Set by attachActivity and cleared by disconnect; checkout returns an empty list while this
     * is null.
     */
    private var billingContext: BillingContext? = null
    /**
     * Last non-null product id given to fetchPurchases, reused when a later call passes null.
     */
    private var productId: String? = null

    /**
     * Null until the first fetch emits, and while null both status flows stay UNKNOWN unless debug
     * premium is on.
     */
    private val stateFlow = MutableStateFlow<BradaVelState?>(null)
    /**
     * Skips the initial null, so purchaseEvents subscribers only receive real states.
     */
    private val purchaseStatusFlow: Flow<BradaVelState> = stateFlow.asStateFlow().filterNotNull()

    override val purchaseEvents: Flow<BradaVelState> = purchaseStatusFlow

    /**
     * Here hasPremium decides what counts as paid; Eagerly starts collecting in the app scope at
     * construction, so the value stays current without subscribers.
     */
    override val purchaseState: StateFlow<PurchaseStatus> =
        combine(stateFlow, hasDebugPremiumUseCase.flow) { state, hasDebugPremium ->
            resolveStatus(state, hasDebugPremium, state?.hasPremium == true)
        }.stateIn(
            appCoroutineScope,
            SharingStarted.Eagerly,
            PurchaseStatus.UNKNOWN
        )

    /**
     * Same rules as purchaseState, except that only hasQuadeVio counts as paid.
     */
    override val connectionState: StateFlow<PurchaseStatus> =
        combine(stateFlow, hasDebugPremiumUseCase.flow) { state, hasDebugPremium ->
            resolveStatus(state, hasDebugPremium, state?.hasQuadeVio == true)
        }.stateIn(
            appCoroutineScope,
            SharingStarted.Eagerly,
            PurchaseStatus.UNKNOWN
        )


    /**
     * Debug premium outranks everything, and a cached state can only raise the status, never
     * settle on NOT_PURCHASED. For example, a cached state without the purchase gives UNKNOWN,
     * while the same state from a fresh fetch gives NOT_PURCHASED.
     */
    private fun resolveStatus(
        state: BradaVelState?,
        hasDebugPremium: Boolean,
        paid: Boolean
    ): PurchaseStatus {
        val status = when {
            hasDebugPremium -> {
                PurchaseStatus.PURCHASED
            }

            state == null -> {
                PurchaseStatus.UNKNOWN
            }

            state.fromCache -> {
                if (paid) {
                    // Elevate status if cache indicates active status
                    PurchaseStatus.PURCHASED
                } else {
                    // A cached state without the purchase is not conclusive
                    PurchaseStatus.UNKNOWN
                }
            }

            else -> {
                if (paid) {
                    PurchaseStatus.PURCHASED
                } else {
                    PurchaseStatus.NOT_PURCHASED
                }
            }
        }
        return status
    }

    /**
     * A non-null argument replaces the stored id and null returns the stored one, so calls with
     * "a" and then null both yield "a".
     */
    private fun cacheProductId(productId: String?): String? {
        val cachedProductId = if (productId == null) {
            this.productId
        } else {
            productId
        }

        this.productId = cachedProductId
        return cachedProductId
    }

    override fun attachActivity(billingContext: BillingContext) {
        this.billingContext = billingContext
    }

    /**
     * Restore failures propagate to the caller, while fetch failures go to onError; returns only
     * after the fetched flow ends.
     */
    override suspend fun startConnection(
        onError: (Throwable) -> Unit,
    ) {
        restoreNativePurchasesUseCase()
        fetchPurchases(onError = onError)
    }

    override suspend fun checkout(item: ProductDetails, productInfo: ProductInfo?): List<RevCatPurchase> {
        val billingContext = billingContext ?: return emptyList()
        val purchases = checkoutUseCase(item, billingContext, productInfo)
        // Merges the purchases into the current state; if nothing was fetched yet the state stays
        // null and no event is sent below.
        stateFlow.update { state ->
            state?.let { billingMapper.applyPurchases(purchases, it) }
        }

        // No subscription event for the body composition product
        if (item.productId != "zing_bodycomposition") {
            // Reads the value after the update, so the report reflects the merged purchases.
            stateFlow.value?.let(BradaVelState::toSubscriptionStatus)?.let { sendChangedSubscriptionEventUseCase.reportBillingState(it) }
        }
        return purchases
    }

    override suspend fun queryProductDetails(ids: List<String>): List<ProductDetails> {
        return getInAppShowcaseUseCase(ids)
    }

    override suspend fun queryPurchases(ids: List<String>): List<ProductList> {
        return getSubscriptionShowcaseUseCase(ids)
    }

    override suspend fun syncPurchases() {
        // A failed web cancellation throws before the local state is touched.
        if (!cancelWebSubscriptionUseCase.cancelWebSubscription()) {
            throw RuntimeException("Unsubscribe failed")
        }

        // With no state yet there is nothing to mark as cancelled.
        val state = stateFlow.value ?: return
        stateFlow.value = billingMapper.withCancelledSubscription(state)
    }

    override suspend fun fetchPurchases(productId: String?, onError: (Throwable) -> Unit) {
        val cachedProductId = cacheProductId(productId)
        // Passes the remembered id, so a null argument repeats the previous product's query.
        bradaVelInteractor.fetch(cachedProductId)
            .onEach { bradaVelCallback ->
                stateFlow.value = bradaVelCallback
                // Every emission replaces the state, but only non-cached ones are reported, so
                // cached snapshots never send a subscription event.
                if (!bradaVelCallback.fromCache) {
                    sendChangedSubscriptionEventUseCase.reportBillingState(bradaVelCallback.toSubscriptionStatus())
                }
            }
            .catch { throwable ->
                Logger.error(throwable)
                // Failures, including those thrown while handling an emission, are logged and
                // passed to onError rather than rethrown.
                onError(throwable)
            }
            .collect()
    }

    override suspend fun refreshSubscriptions() {
        syncSubscriptionsIfNeededUseCase.restorePurchases()
    }

    override fun disconnect() {
        // Later checkouts return an empty list until attachActivity runs again.
        billingContext = null
    }
}
