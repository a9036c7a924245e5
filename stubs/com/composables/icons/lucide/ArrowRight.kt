// Stand-in for Lucide's "arrow-right" icon, which isn't served for the JVM here: a placeholder
// vector, one solid right-pointing arrow.
package com.composables.icons.lucide

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val Lucide.ArrowRight: ImageVector
    get() = arrowRight ?: ImageVector.Builder(
        name = "arrow-right",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(5f, 11f)
            lineTo(14f, 11f)
            lineTo(14f, 6f)
            lineTo(20f, 12f)
            lineTo(14f, 18f)
            lineTo(14f, 13f)
            lineTo(5f, 13f)
            close()
        }
    }.build().also { arrowRight = it }

private var arrowRight: ImageVector? = null
