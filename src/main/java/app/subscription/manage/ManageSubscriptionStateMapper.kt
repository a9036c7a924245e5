/*
 * Turns the billing state into the manage-subscription screen state by picking one entitled
 * subscription feature and deriving its status text, price labels and dates from it. Text comes
 * from resourceProvider strings, and dates come from a payment detail's expiry time formatted as
 * full month name, day and year. Returns null when no entitled subscription exists, so callers
 * have nothing to show.
 */
package app.subscription.manage

import app.billing2.PeriodUnit as BillingPeriod
import app.billing3.BradaVelState
import app.formatting.DateFormatter
import app.formatting.PriceFormatter
import app.measurement.DateUtils
import app.measurement.ResourceProvider
import app.settings3.PeriodStrings
import app.settings3.UiStrings
import coach.zing.fitness.billing.ZingPaidFeature

class ManageSubscriptionStateMapper(
    private val resourceProvider: ResourceProvider,
) {
    fun toManageSubscriptionState(
        state: BradaVelState,
        userEmail: String,
    ): ManageSubscriptionState? {
        // Only the first feature that is both a subscription and entitled is used; any later
        // matches are ignored.
        val feature = state.features.firstOrNull { it.isSubscription && it.isEntitled } ?: return null

        // A trial is recognised purely by the presence of trial payment details, which also
        // decides which details the current price label reads.
        val isTrial = feature.trialPaymentDetails != null
        val isNative = !feature.isWebFeature
        return ManageSubscriptionState(
            isNative = isNative,
            isTrial = isTrial,
            isCancelled = feature.isCancelled,
            subscriptionName = buildStatusText(feature.isWebFeature, isTrial),
            email = userEmail,
            currentPriceAndPeriod = buildPriceLabel(feature, isTrial),
            expireDate = formatCurrentDate(feature),
            nextPriceAndPeriod = buildPriceLabel(feature, false),
            nextPaymentStartDate = formatNextDate(feature),
        )
    }

    /**
     * Web with trial is tested before plain web so a web trial gets its own text; any non-web
     * feature gets the app status whether or not it is a trial.
     */
    private fun buildStatusText(isWeb: Boolean, hasTrial: Boolean): String = when {
        isWeb && hasTrial -> resourceProvider.getString(UiStrings.WEB_TRIAL_STATUS)
        isWeb -> resourceProvider.getString(UiStrings.WEB_STATUS)
        else -> resourceProvider.getString(UiStrings.APP_STATUS)
    }

    /**
     * Returns null when the chosen details or their price are missing, or when the period unit is
     * not one of the five mapped below.
     */
    private fun buildPriceLabel(feature: ZingPaidFeature, forTrial: Boolean): String? {
        val details = if (forTrial) feature.trialPaymentDetails else feature.mainPaymentDetails
        val pd = details ?: return null
        val price = pd.price ?: return null
        val formattedPrice = PriceFormatter.formatPrice(price.amount, price.currencyCode)
        val periodStringId = when (pd.period) {
            BillingPeriod.MINUTE -> PeriodStrings.MINUTE
            BillingPeriod.DAY -> PeriodStrings.DAY
            BillingPeriod.WEEK -> PeriodStrings.WEEK
            BillingPeriod.MONTH -> PeriodStrings.MONTH
            BillingPeriod.YEAR -> PeriodStrings.YEAR
            else -> return null
        }
        // A missing period count becomes 0 for the plural lookup; a count is printed only above 1,
        // so MONTH with 3 gives "3 " plus the plural text, while 1 or 0 give the period text
        // alone.
        val amount = pd.amountOfPeriods ?: 0
        val periodText = resourceProvider.getQuantityString(periodStringId, amount)
        val periodLabel = if (amount > 1) "$amount $periodText" else periodText
        return if (forTrial) {
            resourceProvider.getString(UiStrings.TRIAL_PRICE_LABEL, formattedPrice, periodLabel)
        } else {
            resourceProvider.getString(UiStrings.PRICE_LABEL, formattedPrice, periodLabel)
        }
    }

    /**
     * Trial details take precedence over main details; if neither exists the date is an empty
     * string rather than null.
     */
    private fun formatCurrentDate(feature: ZingPaidFeature): String {
        val details = feature.trialPaymentDetails ?: feature.mainPaymentDetails ?: return ""
        val expireDate = DateUtils.toEpochMillis(details.expireDateTime)
        return DateFormatter.format(expireDate, "MMMM dd, yyyy")
    }

    /**
     * Reads the same detail, in the same order, as formatCurrentDate, so both dates come from the
     * same expiry time.
     */
    private fun formatNextDate(feature: ZingPaidFeature): String {
        val details = feature.trialPaymentDetails ?: feature.mainPaymentDetails ?: return ""
        val expireDate = DateUtils.toEpochMillis(details.expireDateTime)
        return DateFormatter.format(expireDate, "MMMM dd, yyyy")
    }
}
