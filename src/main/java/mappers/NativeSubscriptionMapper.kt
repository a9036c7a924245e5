package mappers

import app.billing3.RevCatPurchase
import coach.zing.fitness.billing.PaymentDetails
import coach.zing.fitness.billing.ZingPaidFeature
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.ProductType
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Turns the store's purchases into paid features, one per entitlement.
 */
class NativeSubscriptionMapper {
    fun map(purchases: List<RevCatPurchase>): List<ZingPaidFeature> = purchases.map { purchase ->
        // An entitlement with an expiry date runs until then; in its trial period the dates are
        // the trial's.
        val details = purchase.expireDate?.let { expireDate ->
            PaymentDetails(
                startDateTime = null,
                expireDateTime = LocalDateTime.ofInstant(expireDate.toInstant(), ZoneId.systemDefault()),
                period = null,
                amountOfPeriods = null,
                price = null,
            )
        }
        val isTrial = purchase.periodType == PeriodType.TRIAL
        ZingPaidFeature(
            name = purchase.entitlement,
            productId = purchase.productId,
            isWebFeature = false,
            mainPaymentDetails = if (isTrial) null else details,
            trialPaymentDetails = if (isTrial) details else null,
            isCancelled = purchase.isCancelled,
            isSubscription = purchase.productType == ProductType.SUBS,
            offerId = null,
        )
    }
}
