/*
 * Turns a PayWallState into the PaywallViewState the screen renders. Each product becomes a card
 * whose caption, billing label and month text depend on its position and billing cycle, with
 * strings taken from the ResourceProvider. All state flags are copied across unchanged.
 */
package app.paywall

import app.measurement.ResourceProvider
import paywall.PayWallCardUiState
import paywall.PayWallState
import paywall.PaywallViewState
import paywall.PlanStringKeys
import paywall.SavingsLabels
import paywall.SubscriptionPeriod
import kotlinx.collections.immutable.toImmutableList

class PaywallViewStateMapper(
    private val resourceProvider: ResourceProvider,
) {
    internal fun toViewState(state: PayWallState): PaywallViewState {
        val cards =
            state.payWallProducts
                    .mapIndexed { index, product ->
                        val isBestValue = index == 1
                        val isTrialSelected = index == 2
                        // Cycles other than monthly, three months or yearly get an empty label.
                        val label =
                            when (product.billingCycle) {
                                SubscriptionPeriod.MONTHLY -> resourceProvider.getString(PlanStringKeys.MONTHLY)
                                SubscriptionPeriod.THREE_MONTHS -> resourceProvider.getString(PlanStringKeys.THREE_MONTHS)
                                SubscriptionPeriod.YEARLY -> resourceProvider.getString(PlanStringKeys.YEARLY)
                                else -> ""
                            }
                        val selectionLabel =
                            when {
                                isBestValue -> resourceProvider.getString(PlanStringKeys.BEST_VALUE)
                                isTrialSelected -> resourceProvider.getString(PlanStringKeys.TRIAL_LABEL)
                                else -> ""
                            }
                        // The month count feeds the period text. For example, YEARLY gives 12, and
                        // the text becomes "12\n" followed by the plural months label for 12.
                        // Other cycles give null, so the period is an empty string.
                        val months =
                            when (product.billingCycle) {
                                SubscriptionPeriod.MONTHLY -> 1
                                SubscriptionPeriod.THREE_MONTHS -> 3
                                SubscriptionPeriod.YEARLY -> 12
                                else -> null
                            }
                        val savingsMessage =
                            months?.let { count ->
                                "$count\n${resourceProvider.getQuantityString(SavingsLabels.MONTHS_LABEL_PLURAL_ID, count)}"
                            }.orEmpty()

                        // The cycle label goes into billingCycle and the month text into period.
                        // isSelected comes from the product, so the best-value card need not be
                        // the selected one.
                        PayWallCardUiState(
                            id = product.id,
                            caption = selectionLabel,
                            period = savingsMessage,
                            price = product.price,
                            isBestValue = isBestValue,
                            isSelected = product.isSelected,
                            billingCycle = label,
                            discountPerDay = product.discountPerDay,
                            pricePerDay = product.pricePerDay,
                        )
                    }.toImmutableList()

        // The position-based isTrialSelected above only picks captions. The view's flag comes from
        // state.isTrialSelected.
        return PaywallViewState(
            isNoActiveSubscriptions = state.isNoActiveSubscriptions,
            isRestoreSuccess = state.isRestoreSuccess,
            isTrialSelected = state.isTrialSelected,
            isTrialVisible = state.isTrialVisible,
            isError = state.isError,
            isLoading = state.isLoading,
            isChallengeActive = state.isChallengeActive,
            canClose = state.canClose,
            cards = cards,
        )
    }
}
