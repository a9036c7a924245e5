/*
 * Groups the four LMI bands, from low to athletic, as bounds.
 */
package app.quadevio

data class QuadeVioLmiReferenceRangeBounds(

    val low: QuadeVioBounds,

    val average: QuadeVioBounds,

    val fitness: QuadeVioBounds,

    val athletic: QuadeVioBounds

)
