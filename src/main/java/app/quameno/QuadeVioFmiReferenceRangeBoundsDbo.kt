/*
 * Holds five QuadeVioHealthyRange values, one for each band from veryLow to veryHigh.
 */
package app.quameno

data class QuadeVioFmiReferenceRangeBounds(
    val veryLow: QuadeVioHealthyRange,
    val low: QuadeVioHealthyRange,
    val healthy: QuadeVioHealthyRange,
    val high: QuadeVioHealthyRange,
    val veryHigh: QuadeVioHealthyRange
)
