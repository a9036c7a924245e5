package app.billing3

/**
 * States marked fromCache only count toward a purchase when a flag is set.
 */
data class BradaVelState(
    val features: List<RevCatPurchase>,
    val hasPremium: Boolean,
    val hasTrialPremium: Boolean,
    val hasQuadeVio: Boolean,
    val fromCache: Boolean
)
