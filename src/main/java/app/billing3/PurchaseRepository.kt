/*
 * Wraps RevenueCat's callback-based customer-info, product, purchase, restore and sync calls so
 * that callers can use suspending functions or a channel. Each suspending method hands one request
 * to the `Purchases` client and resumes when it calls back. Errors become a
 * `RevCatBillingException`, and results are mapped into the app's `RevCatPurchase` and
 * `ProductDetails` wrappers. `purchase` works differently: it sends its outcome into one
 * capacity-1 channel that every call shares, so each result should be received before the next
 * purchase starts.
 */
package app.billing3

import app.billing.BillingContext
import app.billing2.BillingResponseCode
import app.billing2.BillingResult
import app.billing2.ProductInfo
import app.billing2.ProductType2
import app.billingcore.ProductDetails
import app.diagnostics.ErrorReporter
import logging.LoggerProvider
import coach.zing.fitness.billing.RevCatBillingException
import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.ProductType
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getProductsWith
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.SyncPurchasesCallback
import com.revenuecat.purchases.purchaseWith
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.suspendCancellableCoroutine

class PurchaseRepository(
    private val purchases: Purchases,
    private val loggerProvider: LoggerProvider,
) {
    /**
     * Shared by every `purchase` call. `trySend` does not suspend, so if a previous result is
     * still unread in the single slot, the new result is not delivered.
     */
    private val resultChannel =
        Channel<Pair<BillingResult, List<RevCatPurchase>>>(1)

    /**
     * The logger is resolved on first use rather than at construction.
     */
    private val logger by lazy {
        loggerProvider.getLogger()
    }

    /**
     * Maps every entitlement, active or expired, into a `RevCatPurchase`. The active flag comes
     * from membership in the active map, and the cancelled flag is set once an unsubscribe has
     * been detected.
     */
    suspend fun fetchPurchases(fetchPolicy: CacheFetchPolicy): List<RevCatPurchase> {
        val data = suspendCancellableCoroutine<List<RevCatPurchase>> { cancellableContinuation ->
            purchases.getCustomerInfoWith(fetchPolicy, { error ->
                logger.error("Error getting purchases: ${error.message}")
                // A lookup failure surfaces to the awaiting coroutine as a
                // `RevCatBillingException` that carries the RevenueCat error.
                cancellableContinuation.resumeWithException(RevCatBillingException(error))
            }) { customerInfo ->
                val purchaseData = customerInfo.entitlements.all.map { entitlement ->
                    RevCatPurchase(
                        entitlement.key,
                        entitlement.value.expirationDate,
                        entitlement.value.unsubscribeDetectedAt != null,
                        customerInfo.entitlements.active.containsKey(entitlement.key),
                        "",
                        false,
                        entitlement.value.productIdentifier,
                        "",
                        "",
                        entitlement.value.periodType,
                        if (entitlement.value.expirationDate != null) ProductType.SUBS else ProductType.INAPP
                    )
                }

                // Resumes only while the coroutine is still waiting. If it is cancelled during
                // resumption, the cancellation cause goes to `ErrorReporter`.
                if (cancellableContinuation.isActive)
                    cancellableContinuation.resume(purchaseData) {
                        ErrorReporter.report(it)
                    }

                logger.debug("Purchases fetched: $purchaseData")
            }
        }
        return data
    }

    /**
     * Requests store products of the given type and wraps each one according to the requested
     * type, not any type read back from the product.
     */
    suspend fun fetchShowcase(
        type: ProductType2,
        productIds: List<String>,
    ): List<ProductDetails> {
        // Suspends until RevenueCat answers, either with the mapped list or with a
        // `RevCatBillingException`.
        return suspendCancellableCoroutine { cancellableContinuation ->
            val storeType = when (type) {
                ProductType2.INAPP -> com.revenuecat.purchases.ProductType.INAPP
                ProductType2.SUBS -> com.revenuecat.purchases.ProductType.SUBS
            }
            purchases.getProductsWith(productIds, storeType, { error ->
                logger.error("Error getting showcase: ${error.message}")
                cancellableContinuation.resumeWithException(RevCatBillingException(error))
            }) { storeProducts ->
                val products = storeProducts.map { storeProduct ->
                    when (type) {
                        ProductType2.INAPP -> AndroidInAppProductDetails(storeProduct)

                        ProductType2.SUBS -> AndroidSubscriptionDetail(storeProduct)
                    }
                }
                logger.debug("Showcase fetched: $products")
                if (cancellableContinuation.isActive)
                    cancellableContinuation.resume(products) {
                        ErrorReporter.report(it)
                    }
            }
        }
    }

    /**
     * Starts the store purchase flow and returns the shared channel immediately. The single
     * `(BillingResult, purchases)` pair arrives later, from one of the two callbacks.
     */
    fun purchase(
        context: BillingContext,
        productDetails: ProductDetails,
        productInfo: ProductInfo?,
    ): Channel<Pair<BillingResult, List<RevCatPurchase>>> {
        // Only the two Android wrappers are accepted. Any other `ProductDetails` throws
        // `IllegalArgumentException` before the store is contacted.
        val product = when (productDetails) {
            is AndroidInAppProductDetails -> productDetails.productDetails
            is AndroidSubscriptionDetail -> productDetails.productDetails
            else -> throw IllegalArgumentException("Unknown product")
        }

        val purchaseParams = if (productDetails is AndroidInAppProductDetails) {
            // Any context that is not an AndroidBillingContext throws ClassCastException.
            PurchaseParams.Builder((context as AndroidBillingContext).activity, product).build()
        } else {
            // For subscriptions, the first subscription option that shares any tag with
            // `productInfo` is chosen. For example, tags ["trial"] match an option tagged
            // ["trial","intro"]. With no overlap or a null `productInfo`, the base plan is used,
            // and if there is none, `requireNotNull` throws.
            PurchaseParams.Builder(
                (context as AndroidBillingContext).activity,
                product.subscriptionOptions?.firstOrNull { subscriptionOption ->
                    subscriptionOption.tags
                        .intersect(productInfo?.tags.orEmpty().toSet()).isNotEmpty()
                } ?: requireNotNull(product.subscriptionOptions?.basePlan)
            )
                .build()
        }

        purchases.purchaseWith(
            purchaseParams,
            { error, productAlreadyPurchased ->
                resultChannel.trySend(BillingResult(BillingResponseCode.ERROR, error.message) to emptyList<RevCatPurchase>())
                logger.error("Error launching billing flow: ${error.message}")
            },
            { storeTransaction, customerInfo ->
                val responses = customerInfo.entitlements.all.map { it.value }
                    .groupBy { it.productIdentifier }
                // Entitlements are grouped by product id so that each purchased id can find its
                // entitlement. An id with no entitlement gets an empty identifier and a null
                // expiry and period. A null transaction yields an empty list.
                val items = storeTransaction?.productIds?.map { productId ->
                    val entitlement = responses[productId]?.firstOrNull()
                    RevCatPurchase(
                        entitlement?.identifier ?: "",
                        entitlement?.expirationDate,
                        false,
                        true,
                        storeTransaction.storeUserID ?: "",
                        true,
                        productId,
                        storeTransaction.purchaseToken,
                        storeTransaction.signature ?: "",
                        entitlement?.periodType,
                        storeTransaction.type
                    )
                } ?: emptyList()

                logger.debug("Purchase successful: $items")
                // Success is reported as `OK` together with the mapped items. The shown code never
                // closes the channel.
                resultChannel.trySend(BillingResult(BillingResponseCode.OK, "Purchase successful") to items)
            })

        return resultChannel
    }

    /**
     * Resolves to true when the restore succeeds and throws `RevCatBillingException` on failure,
     * so the shown code never returns false.
     */
    suspend fun restorePurchases(): Boolean {
        return suspendCancellableCoroutine { cancellableContinuation ->
            purchases.restorePurchases(object : ReceiveCustomerInfoCallback {
                override fun onError(error: PurchasesError) {
                    logger.error(error.message)
                    cancellableContinuation.resumeWithException(RevCatBillingException(error))
                }

                override fun onReceived(customerInfo: CustomerInfo) {
                    logger.info("Restore purchases successful")
                    if (cancellableContinuation.isActive)
                        cancellableContinuation.resume(true) {
                            ErrorReporter.report(it)
                        }
                }
            })
        }
    }

    /**
     * Behaves like `restorePurchases`, but calls RevenueCat's sync. It resolves true on success
     * and throws `RevCatBillingException` on error.
     */
    suspend fun syncPurchases(): Boolean {
        return suspendCancellableCoroutine { cancellableContinuation ->
            purchases.syncPurchases(object : SyncPurchasesCallback {
                override fun onError(error: PurchasesError) {
                    logger.error(error.message)
                    cancellableContinuation.resumeWithException(RevCatBillingException(error))
                }

                override fun onSuccess(customerInfo: CustomerInfo) {
                    logger.info("Sync purchases successful")
                    if (cancellableContinuation.isActive)
                        cancellableContinuation.resume(true) {
                            ErrorReporter.report(it)
                        }
                }
            })
        }
    }
}
