/*
 * Holds an optional left and right float, both mutable and null until set.
 */
package sprint.models

data class FloatPair(
    var left: Float? = null,
    var right: Float? = null,
)
