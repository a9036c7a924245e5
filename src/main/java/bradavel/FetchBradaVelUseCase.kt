/*
 * Merges the native and web paid-feature flows into one BradaVelState stream, re-emitting with the
 * latest value of each side whenever either one emits, after both have emitted once.
 */
package bradavel

import app.billing3.BradaVelState
import kotlinx.coroutines.flow.combine

class FetchBradaVelUseCase(
    private val fetchNativeBradaVelUseCase: FetchNativeBradaVelUseCase,
    private val fetchWebBradaVelUseCase: FetchWebBradaVelUseCase
) {
    fun fetch(featureKey: String?) = fetchNativeBradaVelUseCase.fetchFeatures().combine(
        fetchWebBradaVelUseCase.fetch(featureKey)
    ) { nativeResult, webResult ->
        val features = nativeResult.features + webResult.features
        val premiumFeature = findPremiumFeature(features)
        val bodyCompositionFeature = findBodyCompositionFeature(features)
        BradaVelState(
            features = features,
            hasPremium = premiumFeature != null,
            hasTrialPremium = premiumFeature?.trialPaymentDetails != null,
            hasQuadeVio = bodyCompositionFeature != null,
            fromCache = nativeResult.fromCache || webResult.fromCache
        )
    }
}
