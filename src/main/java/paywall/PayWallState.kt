/*
 * Immutable paywall screen state. Every field has a default, so PayWallState() means no products,
 * not loading, no error and closable.
 */
package paywall

import app.billing2.ProductList

/**
 * Change it with copy() so that unchanged flags keep their current values.
 */
data class PayWallState(
    val payWallProducts: List<PayWallProduct> = emptyList(),
    val showCase: List<ProductList> = emptyList(),
    val isChallengeActive: Boolean = false,
    val isRestorePurchase: Boolean = false,
    val isNoActiveSubscriptions: Boolean = false,
    val isRestoreSuccess: Boolean = false,
    val isTrialSelected: Boolean = false,
    val isTrialVisible: Boolean = false,
    val isError: Boolean = false,
    val isLoading: Boolean = false,
    val canClose: Boolean = true
)
