/*
 * Optional pixel margins an element must keep from the root's top and bottom.
 */
package spotlight

data class Conditions(
    val minOffsetFromRootTop: Int = 0,
    val minOffsetFromRootBottom: Int = 0
)
