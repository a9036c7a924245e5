package app.quadevio

/**
 * Five bands ordered from very low to very high; any bound may be null.
 */
data class QuadeVioFmiReferenceRangeBounds(

    val veryLow: QuadeVioHealthy,

    val low: QuadeVioHealthy,

    val healthy: QuadeVioHealthy,

    val high: QuadeVioHealthy,

    val veryHigh: QuadeVioHealthy

)
