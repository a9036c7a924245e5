/*
 * Each returns the first entitled feature with its name, or null if none matches.
 */
package bradavel

import coach.zing.fitness.billing.ZingPaidFeature

fun findBodyCompositionFeature(features: List<ZingPaidFeature>) = features.find {
    it.name == "zing_bodycomposition" && it.isEntitled
}

fun findPremiumFeature(features: List<ZingPaidFeature>) = features.find {
    it.name == "premium" && it.isEntitled
}
