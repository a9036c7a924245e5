// Stand-in for RevenueCat's callback interfaces (com.revenuecat.purchases.interfaces) that the app
// implements; the stand-in Purchases calls them at once.
package com.revenuecat.purchases.interfaces

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError

interface ReceiveCustomerInfoCallback {
    fun onReceived(customerInfo: CustomerInfo)

    fun onError(error: PurchasesError)
}

interface SyncPurchasesCallback {
    fun onSuccess(customerInfo: CustomerInfo)

    fun onError(error: PurchasesError)
}

interface LogInCallback {
    fun onReceived(customerInfo: CustomerInfo, created: Boolean)

    fun onError(error: PurchasesError)
}
