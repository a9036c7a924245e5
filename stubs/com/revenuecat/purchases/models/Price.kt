// Stand-in for RevenueCat's price model (com.revenuecat.purchases.models).
package com.revenuecat.purchases.models

data class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)
