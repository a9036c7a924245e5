/*
 * Trial is checked before premium, so a state with both flags gives ACTIVE_TRIAL.
 */
package billing

import app.billing3.BradaVelState

fun BradaVelState.toSubscriptionStatus() = when {
    hasTrialPremium -> SubscriptionStatus.ACTIVE_TRIAL
    hasPremium -> SubscriptionStatus.ACTIVE_NORMAL
    else -> SubscriptionStatus.INACTIVE
}
