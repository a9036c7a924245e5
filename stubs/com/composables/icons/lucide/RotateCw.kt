// Stand-in for Lucide's "rotate-cw" icon, which isn't served for the JVM here: a placeholder vector,
// one solid disc.
package com.composables.icons.lucide

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val Lucide.RotateCw: ImageVector
    get() = rotateCw ?: ImageVector.Builder(
        name = "rotate-cw",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        // The path is filled, unlike Lucide's rotate-cw, which is a stroked open arc with an
        // arrowhead.
        path(fill = SolidColor(Color.Black)) {
            moveTo(12f, 3f)
            arcTo(9f, 9f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 12f, y1 = 21f)
            arcTo(9f, 9f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 12f, y1 = 3f)
            close()
        }
    }.build().also { rotateCw = it }

private var rotateCw: ImageVector? = null
