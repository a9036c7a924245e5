/*
 * Renders a ZingButton at a fixed 54dp height, with horizontal and bottom padding from Dimensions,
 * on top of an overlayBackground in the given color.
 */
package ui.scaffold

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ButtonColorDefaults
import app.theme.Dimensions
import app.theme.ThemeAccessor
import app.theme.ZingButton

@Composable
fun ZingOverlayButton(
    modifier: Modifier,
    title: String,
    color: Color = ThemeAccessor.colors.overlay,
    buttonColors: ButtonColors = ButtonColorDefaults.darkButtonColors,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Remembered once, this same height goes to both overlayBackground and height(), so the two
    // use one value.
    val height = remember { 54.dp }
    // overlayBackground comes before the caller's modifier and the padding. The padding and size
    // therefore apply only to what follows them, not to the background modifier.
    return ZingButton(
        modifier = Modifier
            .overlayBackground(color, height)
            .then(modifier)
            .padding(
                start = Dimensions.horizontalPadding,
                end = Dimensions.horizontalPadding,
                bottom = Dimensions.bottomPadding,
            )
            .height(height),
        text = title,
        onClick = onClick,
        enabled = enabled,
        colors = buttonColors,
    )
}
