/*
 * Builds the paywall's PayWallState, either from three fixed fallback plans or from store product
 * lists. createState turns each ProductList into one PayWallProduct from its first non-trial offer
 * and uses the fallback plans when no lists arrive. Both entry points set canClose from the
 * paywall source.
 */
package app.paywall

import app.billing2.ProductList
import coach.zing.fitness.feature.paywall.PaywallDestination.PaywallSource
import paywall.PayWallProduct
import paywall.PayWallState
import paywall.SubscriptionPeriod

class PaywallStateFactory {
    /**
     * Used before store data arrives: the showcase is empty, the built-in plans are shown, and
     * fields not passed here keep PayWallState's declared defaults.
     */
    internal fun createDefaultState(source: PaywallSource): PayWallState =
        PayWallState(
            payWallProducts = defaultProducts(),
            showCase = emptyList(),
            canClose = allowsDismiss(source),
        )

    internal fun createState(
        isChallengeActive: Boolean,
        source: PaywallSource,
        productList: List<ProductList>,
    ): PayWallState {
        // True only if every list holds a product tagged "trial". For an empty productList, all()
        // returns true, so the trial stays visible even while the fallback plans are shown.
        val containsTrial = productList.all { product -> product.products.any { "trial" in it.tags } }

        val payWallProducts =
            productList
                .mapIndexed { index, product ->
                    val info = product.products.first { "trial" !in it.tags }
                    val offer = info.productIds.first()
                    // The second plan (index 1) starts selected, as in the defaults. Per-day
                    // fields stay empty here.
                    PayWallProduct(
                        id = product.productId,
                        currency = offer.price.currencyCode,
                        price = offer.price.formattedPrice,
                        isSelected = index == 1,
                        billingCycle = SubscriptionPeriod.fromCode(offer.period),
                        pricePerDay = "",
                        discountPerDay = "",
                    )
                }.ifEmpty { defaultProducts() }

        return PayWallState(
            payWallProducts = payWallProducts,
            showCase = productList,
            isChallengeActive = isChallengeActive,
            isLoading = false,
            isTrialVisible = containsTrial,
            canClose = allowsDismiss(source),
        )
    }

    /**
     * Only the hard paywall hides the close action.
     */
    private fun allowsDismiss(source: PaywallSource): Boolean = source != PaywallSource.HARD_PAYWALL

    /**
     * Order matters because the view mapper gives index 1 the best-value badge and index 2 the
     * trial caption, so yearly sits second and is preselected.
     */
    private fun defaultProducts() =
        listOf(
            PayWallProduct(
                id = "monthly_18_zing.coach_android",
                currency = "$",
                price = "$18.99",
                isSelected = false,
                billingCycle = SubscriptionPeriod.MONTHLY,
                pricePerDay = "",
                discountPerDay = "",
            ),
            PayWallProduct(
                id = "yearly_59_zing.coach_android",
                currency = "$",
                price = "$59.99",
                isSelected = true,
                billingCycle = SubscriptionPeriod.YEARLY,
                pricePerDay = "",
                discountPerDay = "",
            ),
            PayWallProduct(
                id = "threemonth_29_zing.coach_android",
                currency = "$",
                price = "$29.99",
                isSelected = false,
                billingCycle = SubscriptionPeriod.THREE_MONTHS,
                pricePerDay = "",
                discountPerDay = "",
            ),
        )
}
