// Stand-in for RevenueCat's customer info (com.revenuecat.purchases): the customer's entitlements,
// all of them and the active ones, as the stand-in Purchases gives them.
package com.revenuecat.purchases

import java.util.Date

class CustomerInfo internal constructor(val entitlements: EntitlementInfos) {
    override fun toString(): String = "CustomerInfo(entitlements=${entitlements.all.keys})"
}

class EntitlementInfos internal constructor(
    val all: Map<String, EntitlementInfo>,
    val active: Map<String, EntitlementInfo>,
)

class EntitlementInfo internal constructor(
    val identifier: String,
    val productIdentifier: String,
    val expirationDate: Date?,
    val unsubscribeDetectedAt: Date?,
    val periodType: PeriodType,
) {
    /** Active until it expires; without an expiration date, for good. */
    val isActive: Boolean
        get() = expirationDate?.after(Date()) ?: true
}
