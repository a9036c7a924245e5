package app.billing3

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import app.billing.BillingContext
import app.billing.BillingProduct
import app.billing2.ProductInfo

interface BillingService {
    /**
     * Connection state may be null, unlike purchase state.
     */
    val connectionState: StateFlow<ConnectionState?>
    val purchaseState: StateFlow<PurchaseState>
    val purchaseEvents: Flow<PurchaseEvent>

    fun attachActivity(context: BillingContext)

    suspend fun syncPurchases(): Result<PurchaseData?>
    suspend fun queryPurchases(productTypes: List<ProductType>): Result<List<PurchaseData>>

    suspend fun refreshSubscriptions(): Result<List<BillingProduct>>

    suspend fun checkout(
        productDetails: BillingProduct,
        offer: ProductInfo? = null
    ): Result<Purchase>

    suspend fun queryProductDetails(productIds: List<String>): Result<List<BillingProduct>>

    fun disconnect()

    suspend fun startConnection(
        callback: ((ConnectionState) -> Unit)?
    ): Result<Unit>

    /**
     * Both parameters may be omitted; by default onError does nothing with the error.
     */
    suspend fun fetchPurchases(
        accountIdentifier: String? = null,
        onError: ((Throwable) -> Unit) = {}
    ): Result<PurchaseData?>
}
