/*
 * Groups the five FMI bands, from veryLow to veryHigh, as bounds.
 */
package app.quadevio

data class QuadeVioFmiReferenceRangeBounds(

    val veryLow: QuadeVioBounds,

    val low: QuadeVioBounds,

    val healthy: QuadeVioBounds,

    val high: QuadeVioBounds,

    val veryHigh: QuadeVioBounds

)
