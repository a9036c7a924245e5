/*
 * Pairs a feature list with whether it came from cache.
 */
package bradavel

import coach.zing.fitness.billing.ZingPaidFeature

data class FetchResult(val fromCache: Boolean, val features: List<ZingPaidFeature>)
