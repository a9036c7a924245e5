// Stand-in for RevenueCat's store transaction model (com.revenuecat.purchases.models): what a
// completed purchase of the stand-in Purchases gives back.
package com.revenuecat.purchases.models

import com.revenuecat.purchases.ProductType

data class StoreTransaction(
    val productIds: List<String>,
    val storeUserID: String?,
    val purchaseToken: String,
    val signature: String?,
    val type: ProductType,
)
