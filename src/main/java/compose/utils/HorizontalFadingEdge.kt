/*
 * Fades both horizontal ends of the content to transparent. The content is drawn first into its
 * own offscreen layer, and two gradient masks are then applied over its start and end strips.
 */
package compose.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp

/** Fades the content out over [width] at its start and end edges (a horizontally scrolled row). */
fun Modifier.horizontalFadingEdge(width: Dp): Modifier = this
    .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
    .drawWithContent {
        drawContent()
        // Capped at half the width so the two fades never overlap. For example, 24dp at density 2
        // is 48px, but a 60px wide row gets 30px on each side.
        val edge = width.toPx().coerceAtMost(size.width / 2)
        // A zero or negative width, or an empty layout, leaves the content unmasked.
        if (edge <= 0f) return@drawWithContent
        // DstIn keeps the content only as far as the gradient is opaque. The offscreen layer makes
        // this act on this content alone, not on what lies behind it.
        drawRect(
            brush = Brush.horizontalGradient(listOf(Color.Transparent, Color.Black), startX = 0f, endX = edge),
            topLeft = Offset.Zero,
            size = size.copy(width = edge),
            blendMode = BlendMode.DstIn,
        )
        drawRect(
            brush = Brush.horizontalGradient(listOf(Color.Black, Color.Transparent), startX = size.width - edge, endX = size.width),
            topLeft = Offset(size.width - edge, 0f),
            size = size.copy(width = edge),
            blendMode = BlendMode.DstIn,
        )
    }
