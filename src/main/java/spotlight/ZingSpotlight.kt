/*
 * Draws a full-size scrim with a rounded-rect hole cut out around a target rect, and splits
 * presses into inside and outside callbacks. The hole path is built once per rect and reused
 * across draws. The scrim color is read from the theme on each composition.
 */
package spotlight

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor as MaterialTheme

@Composable
fun ZingSpotlight(
    modifier: Modifier = Modifier,
    rect: Rect,
    spacing: Dp = 24.dp,
    onClick: () -> Unit,
    onClickOutside: () -> Unit,
) {
    val density = LocalDensity.current

    // Spacing doubles as the hole's corner radius, converted to pixels; e.g. 24.dp at density 2
    // gives a 48px radius on both axes.
    val cornerRadius = with(density) { spacing.toPx() }

    // Keyed only on rect, so a changed spacing or density does not rebuild the path until rect
    // itself changes.
    val path = remember(
        key1 = rect,
    ) {
        Path().apply {
            addRoundRect(
                roundRect = RoundRect(
                    rect = rect,
                    cornerRadius = CornerRadius(x = cornerRadius),
                ),
            )
        }
    }
    val scrimColor = MaterialTheme.colors.scrim

    Canvas(
        modifier = modifier
            .pointerInput(Unit) {
                // onPress fires on touch down, before a tap completes. The rect.contains check
                // uses the canvas's own coordinates, so rect must be given in that same space.
                detectTapGestures(
                    onPress = { offset ->
                        if (rect.contains(offset)) {
                            onClick()
                        } else {
                            onClickOutside()
                        }
                    },
                )
            }
            .fillMaxSize(),
        onDraw = {
            // Dims everything except the highlighted rounded rect
            clipPath(path = path, clipOp = ClipOp.Difference) {
                drawRect(brush = SolidColor(scrimColor))
            }
        },
    )
}
