package ui.scaffold

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.ThemeAccessor

/**
 * The overlay button under the name and parameter names the screens call it by: a bottom button
 * over a fading background, as [ZingOverlayButton] draws it.
 */
@Composable
fun OverlayButton(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = ThemeAccessor.colors.overlay,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = ZingOverlayButton(
    modifier = modifier,
    title = text,
    color = color,
    enabled = enabled,
    onClick = onClick,
)
