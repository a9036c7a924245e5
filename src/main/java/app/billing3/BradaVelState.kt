/*
 * Holds one billing snapshot, including whether it was served from cache.
 */
package app.billing3

import coach.zing.fitness.billing.ZingPaidFeature

data class BradaVelState(
    val features: List<ZingPaidFeature>,
    val hasPremium: Boolean,
    val hasTrialPremium: Boolean,
    val hasQuadeVio: Boolean,
    val fromCache: Boolean
)
