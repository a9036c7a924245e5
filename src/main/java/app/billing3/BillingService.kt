/*
 * Declares the contract for a billing backend. Connection and purchase status are StateFlows that
 * always hold a current value, while purchaseEvents is a plain Flow of events. Most operations are
 * suspend functions, so they must run inside a coroutine.
 */
package app.billing3

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import app.billing.BillingContext
import app.billing2.ProductInfo
import app.billing2.ProductList
import app.billingcore.ProductDetails

interface BillingService {
    val connectionState: StateFlow<PurchaseState>
    val purchaseState: StateFlow<PurchaseState>
    val purchaseEvents: Flow<BradaVelState>

    fun attachActivity(context: BillingContext)

    suspend fun syncPurchases()
    suspend fun queryPurchases(productIds: List<String>): List<ProductList>

    suspend fun refreshSubscriptions()

    /**
     * The offer defaults to null, so a caller can check out a product without naming a specific
     * offer.
     */
    suspend fun checkout(
        productDetails: ProductDetails,
        offer: ProductInfo? = null
    ): List<RevCatPurchase>

    suspend fun queryProductDetails(productIds: List<String>): List<ProductDetails>

    fun disconnect()

    suspend fun startConnection(
        callback: (Throwable) -> Unit
    )

    /**
     * Both parameters have defaults: no account identifier, and an error handler that does
     * nothing.
     */
    suspend fun fetchPurchases(
        accountIdentifier: String? = null,
        onError: ((Throwable) -> Unit) = {}
    )
}
