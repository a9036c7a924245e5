package ui.scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.ButtonColorDefaults
import app.theme.ThemeAccessor

/**
 * Draws [content] and, on top of it at the bottom edge, one full-width ZingOverlayButton showing
 * [text] on a [backgroundColor] band that fades out over the content above it.
 */
@Composable
fun ButtonOverlay(
    modifier: Modifier = Modifier,
    backgroundColor: Color = ThemeAccessor.colors.background,
    colors: ButtonColors = ButtonColorDefaults.darkButtonColors,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(modifier) {
        // Drawn first, so the button band sits on top of the content.
        content()
        ZingOverlayButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .navigationBarsPadding(),
            title = text,
            color = backgroundColor,
            buttonColors = colors,
            enabled = enabled,
            onClick = onClick,
        )
    }
}

/**
 * Fills the area with [color] and continues it above the top edge for [fadeHeight], going from
 * transparent to [color], so content passing under the band fades out instead of being cut.
 */
internal fun Modifier.overlayBackground(color: Color, fadeHeight: Dp): Modifier = drawBehind {
    val fade = fadeHeight.toPx()
    drawRect(
        brush = Brush.verticalGradient(
            listOf(color.copy(alpha = 0f), color),
            startY = -fade,
            endY = 0f,
        ),
        topLeft = Offset(0f, -fade),
        size = Size(size.width, fade),
    )
    drawRect(color)
}
