/*
 * A named group holding a mutable list of parsed paths, empty by default.
 */
package app.muscle

data class VectorGroup(
    val id: String,
    val paths: MutableList<VectorPath> = ArrayList(),
)
