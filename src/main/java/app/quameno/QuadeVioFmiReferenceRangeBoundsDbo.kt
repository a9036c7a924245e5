package app.quameno

/**
 * Five bands share the same bound type, so any band's lower or upper bound may be null.
 */
data class QuadeVioFmiReferenceRangeBoundsDbo(
    val veryLow: QuadeVioHealthyDbo,
    val low: QuadeVioHealthyDbo,
    val healthy: QuadeVioHealthyDbo,
    val high: QuadeVioHealthyDbo,
    val veryHigh: QuadeVioHealthyDbo
)
