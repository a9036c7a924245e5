/*
 * Holds four QuadeVioHealthyRange values, for the low, average, fitness and athletic bands.
 */
package app.quameno

data class QuadeVioLmiReferenceRangeBounds(
    val low: QuadeVioHealthyRange,
    val average: QuadeVioHealthyRange,
    val fitness: QuadeVioHealthyRange,
    val athletic: QuadeVioHealthyRange
)
