package app.billing3

/**
 * Whether the user has the paid feature, as BillingService gives it. UNKNOWN until a conclusive
 * state has loaded.
 */
enum class PurchaseState {
    UNKNOWN,
    PURCHASED,
    NOT_PURCHASED,
}
