package common

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.unit.Dp

/**
 * Fades the content out over [width] at the left and right edges of this element, so a row that
 * scrolls under it disappears gradually instead of being cut.
 */
fun Modifier.fadingEdge(width: Dp): Modifier = this
    .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
    .drawWithContent {
        drawContent()
        val edge = width.toPx().coerceAtMost(size.width / 2)
        if (edge <= 0f) return@drawWithContent
        drawRect(
            brush = Brush.horizontalGradient(
                0f to Color.Transparent,
                edge / size.width to Color.Black,
                1f - edge / size.width to Color.Black,
                1f to Color.Transparent,
            ),
            blendMode = BlendMode.DstIn,
        )
    }
