package app.quameno

/**
 * Four bands, unlike the five FMI bands, and each bound may be null.
 */
data class QuadeVioLmiReferenceRangeBoundsDbo(
    val low: QuadeVioHealthyDbo,
    val average: QuadeVioHealthyDbo,
    val fitness: QuadeVioHealthyDbo,
    val athletic: QuadeVioHealthyDbo
)
