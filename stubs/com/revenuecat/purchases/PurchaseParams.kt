// Stand-in for RevenueCat's purchase parameters (com.revenuecat.purchases): which product, or which
// subscription option of it, the stand-in Purchases is asked to buy.
package com.revenuecat.purchases

import android.app.Activity
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.SubscriptionOption

class PurchaseParams private constructor(internal val productId: String) {

    class Builder private constructor(private val productId: String) {
        constructor(activity: Activity, storeProduct: StoreProduct) : this(storeProduct.id.substringBefore(":"))

        constructor(activity: Activity, subscriptionOption: SubscriptionOption) : this(subscriptionOption.productId)

        fun build(): PurchaseParams = PurchaseParams(productId)
    }
}
