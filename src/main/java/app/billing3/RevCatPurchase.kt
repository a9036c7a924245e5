/*
 * Describes one purchase returned by checkout, combining RevenueCat period and product types with
 * expiry, activity, cancellation and acknowledgement flags.
 */
package app.billing3

import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.ProductType
import java.util.Date

data class RevCatPurchase(
    val entitlement: String,
    val expireDate: Date?,
    val isCancelled: Boolean,
    val isActive: Boolean,
    val accountId: String,
    val isAcknowledged: Boolean,
    val productId: String,
    val purchaseToken: String,
    val signature: String,
    val periodType: PeriodType?,
    val productType: ProductType
)
