/*
 * Holds one range's lower and upper bound, and either one may be null.
 */
package app.quadevio

data class QuadeVioBounds(

    val lowerBound: Double?,

    val upperBound: Double?

)
