/*
 * Holds a lower and an upper bound, and either one may be null.
 */
package app.quameno

data class QuadeVioHealthyRange(
    val lowerBound: Double?,
    val upperBound: Double?
)
