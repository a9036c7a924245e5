/*
 * Size, viewport and groups of a parsed SVG image, in dp.
 */
package app.muscle

import androidx.compose.ui.unit.Dp

data class Vector(
    val width: Dp,
    val height: Dp,
    val viewportWidth: Dp,
    val viewportHeight: Dp,
    val groups: List<VectorGroup>,
)
