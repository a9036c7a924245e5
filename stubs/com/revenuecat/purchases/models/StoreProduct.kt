// Stand-in for RevenueCat's store product models (com.revenuecat.purchases.models): a product as the
// stand-in Purchases offers it, its Play form and the Play form's accessor.
package com.revenuecat.purchases.models

import com.android.billingclient.api.ProductDetails

interface StoreProduct {
    val id: String
    val title: String
    val description: String
    val price: Price
    val subscriptionOptions: SubscriptionOptions?
}

data class GoogleStoreProduct(
    override val id: String,
    override val title: String,
    override val description: String,
    override val price: Price,
    override val subscriptionOptions: SubscriptionOptions?,
    val productDetails: ProductDetails,
) : StoreProduct

val StoreProduct.googleProduct: GoogleStoreProduct?
    get() = this as? GoogleStoreProduct
