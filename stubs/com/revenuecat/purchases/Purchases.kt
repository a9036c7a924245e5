// Stand-in for RevenueCat's Purchases (com.revenuecat.purchases), which can't be had here: there is
// no Play Store and no RevenueCat project. It answers unpaid: the customer has no entitlement and no
// active subscription, each product asked for is offered at a plain price, and a purchase attempt
// ends as cancelled by the user. Only a test's own call to setPurchase records a purchase; nothing
// in the app, its start or its settings calls it. Callbacks are called at once, on the caller's
// thread.
package com.revenuecat.purchases

import com.android.billingclient.api.ProductDetails
import com.revenuecat.purchases.interfaces.LogInCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.SyncPurchasesCallback
import com.revenuecat.purchases.models.GoogleStoreProduct
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.PricingPhase
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.models.SubscriptionOption
import com.revenuecat.purchases.models.SubscriptionOptions
import java.util.Date
import java.util.UUID

class Purchases private constructor() {

    /** Purchases a test has set, by product id. */
    private val purchases = linkedMapOf<String, EntitlementInfo>()

    private val loggedInUsers = mutableSetOf<String>()

    /**
     * Test only: records that the customer bought [productId], which grants [entitlement] until
     * [expirationDate] (null: for good, as a one-time product). From now on the customer info shows
     * the entitlement, and a purchase attempt of that product completes instead of being cancelled.
     */
    @Synchronized
    @JvmOverloads
    fun setPurchase(
        productId: String,
        entitlement: String,
        expirationDate: Date? = null,
        periodType: PeriodType = PeriodType.NORMAL,
    ) {
        purchases[productId] = EntitlementInfo(entitlement, productId, expirationDate, null, periodType)
    }

    @Synchronized
    private fun customerInfo(): CustomerInfo {
        val all = purchases.values.associateBy { it.identifier }
        return CustomerInfo(EntitlementInfos(all, all.filterValues { it.isActive }))
    }

    internal fun getCustomerInfo(
        fetchPolicy: CacheFetchPolicy,
        onError: (PurchasesError) -> Unit,
        onSuccess: (CustomerInfo) -> Unit,
    ) {
        onSuccess(customerInfo())
    }

    /** One product per id asked for; a subscription has one monthly base plan and no offers. */
    internal fun getProducts(
        productIds: List<String>,
        type: ProductType,
        onError: (PurchasesError) -> Unit,
        onGetStoreProducts: (List<StoreProduct>) -> Unit,
    ) {
        onGetStoreProducts(productIds.map { storeProduct(it, type) })
    }

    internal fun purchase(
        purchaseParams: PurchaseParams,
        onError: (error: PurchasesError, userCancelled: Boolean) -> Unit,
        onSuccess: (purchase: StoreTransaction?, customerInfo: CustomerInfo) -> Unit,
    ) {
        val bought = synchronized(this) { purchases[purchaseParams.productId] }
        if (bought == null) {
            onError(PurchasesError(PurchasesErrorCode.PurchaseCancelledError), true)
            return
        }
        val transaction = StoreTransaction(
            productIds = listOf(purchaseParams.productId),
            storeUserID = null,
            purchaseToken = UUID.randomUUID().toString(),
            signature = null,
            type = if (bought.expirationDate != null) ProductType.SUBS else ProductType.INAPP,
        )
        onSuccess(transaction, customerInfo())
    }

    fun restorePurchases(callback: ReceiveCustomerInfoCallback) {
        callback.onReceived(customerInfo())
    }

    fun syncPurchases(listener: SyncPurchasesCallback) {
        listener.onSuccess(customerInfo())
    }

    fun logIn(newAppUserID: String, callback: LogInCallback) {
        val created = synchronized(this) { loggedInUsers.add(newAppUserID) }
        callback.onReceived(customerInfo(), created)
    }

    private fun storeProduct(productId: String, type: ProductType): StoreProduct {
        val price = Price(formatted = "$9.99", amountMicros = 9_990_000L, currencyCode = "USD")
        // A subscription's id names its base plan after a colon, as RevenueCat gives Play products.
        val options = if (type == ProductType.SUBS) {
            SubscriptionOptions(
                listOf(
                    SubscriptionOption(
                        id = "monthly",
                        productId = productId,
                        pricingPhases = listOf(PricingPhase(Period("P1M"), 0, price)),
                        tags = emptyList(),
                    )
                )
            )
        } else {
            null
        }
        return GoogleStoreProduct(
            id = if (type == ProductType.SUBS) "$productId:monthly" else productId,
            title = productId,
            description = "",
            price = price,
            subscriptionOptions = options,
            productDetails = ProductDetails(productId),
        )
    }

    companion object {
        private var instance: Purchases? = null

        var logLevel: LogLevel = LogLevel.INFO

        /** Reading it before configure throws, as the SDK does. */
        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException(
                "There is no singleton instance. Make sure you configure Purchases before trying to get the default instance."
            )

        /** Each call starts a new customer with no purchase. */
        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases = Purchases().also { instance = it }
    }
}
