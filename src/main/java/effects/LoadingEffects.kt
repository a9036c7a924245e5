package effects

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Placeholder highlights for content that is still loading: a light diagonal sheen drawn over
 * the placeholder. It is drawn still, not animated, so a loading screen never keeps the frame
 * clock busy.
 */
fun Modifier.shimmer(): Modifier = drawWithContent {
    drawContent()
    drawRect(
        brush = Brush.linearGradient(
            colors = listOf(Color.Transparent, Color.White.copy(alpha = 0.35f), Color.Transparent),
            start = Offset.Zero,
            end = Offset(size.width, size.height),
        ),
    )
}

/** The loading sheen over a whole row of placeholders. */
fun Modifier.loadingEffect(): Modifier = shimmer()
