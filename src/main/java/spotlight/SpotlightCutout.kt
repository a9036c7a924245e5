package spotlight

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp

/**
 * Dims the whole screen except a rounded hole over [rect] (in root pixels). A tap inside the hole
 * calls [onClick], any other tap [onClickOutside]; either way the tap does not reach the content
 * below.
 */
@Composable
fun SpotlightCutout(
    rect: Rect,
    radius: Dp,
    onClick: () -> Unit,
    onClickOutside: () -> Unit,
) {
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            // Offscreen compositing lets the hole clear the dim layer instead of the content.
            .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
            .pointerInput(rect) {
                detectTapGestures { offset ->
                    if (rect.contains(offset)) onClick() else onClickOutside()
                }
            },
    ) {
        drawRect(color = SCRIM)
        drawRoundRect(
            color = Color.Transparent,
            topLeft = rect.topLeft,
            size = rect.size,
            cornerRadius = CornerRadius(radius.toPx()),
            blendMode = BlendMode.Clear,
        )
    }
}

private val SCRIM = Color(0xB3000000)
