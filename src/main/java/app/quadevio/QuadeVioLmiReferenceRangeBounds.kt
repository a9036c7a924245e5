package app.quadevio

/**
 * Four bands from low to athletic, with no very-low or very-high band.
 */
data class QuadeVioLmiReferenceRangeBounds(

    val low: QuadeVioHealthy,

    val average: QuadeVioHealthy,

    val fitness: QuadeVioHealthy,

    val athletic: QuadeVioHealthy

)
