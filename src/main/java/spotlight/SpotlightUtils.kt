/*
 * Positions spotlight visuals in pixel coordinates. applyPaddingToRect grows the target rect
 * outward. moveSpotlightCardToRect anchors the card horizontally by alignment, shifts it
 * vertically with a graphics layer, and pads its sides to follow the rect's edges.
 */
package spotlight

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import compose.utils.dpToPx
import compose.utils.pxToDp

/**
 * With null padding, the rect is returned unchanged. Otherwise each side moves outward by its dp
 * value, converted with dpToPx.
 */
@Composable
fun applyPaddingToRect(rect: Rect, padding: RectPadding?): Rect = padding?.let {
    rect.copy(
        left = rect.left - it.left.value.dpToPx(),
        top = rect.top - it.top.value.dpToPx(),
        right = rect.right + it.right.value.dpToPx(),
        bottom = rect.bottom + it.bottom.value.dpToPx(),
    )
} ?: rect

@Composable
fun BoxScope.moveSpotlightCardToRect(
    modifier: Modifier = Modifier,
    rect: Rect,
    alignment: SpotlightAlignment
): Modifier = modifier.align(
    when (alignment) {
        // Top and bottom variants share a horizontal anchor. Vertical placement comes only from
        // translationY, measured from the parent's top.
        SpotlightAlignment.TOP_START, SpotlightAlignment.BOTTOM_START -> Alignment.TopStart
        SpotlightAlignment.TOP_CENTER, SpotlightAlignment.BOTTOM_CENTER -> Alignment.TopCenter
        SpotlightAlignment.TOP_END, SpotlightAlignment.BOTTOM_END -> Alignment.TopEnd
    }
)
    .graphicsLayer(remember<GraphicsLayerScope.() -> Unit>(rect, alignment) {
        {
            // Puts the card either just above the rect or just below it
            translationY = if (alignment.isAbove) (rect.top - size.height) else rect.bottom
        }
    }).run {
        // The side the card is aligned to follows the rect's edge, but never closer than 12dp to the screen
        val leftPadding = if (alignment.isStart) rect.left.toInt().pxToDp().coerceAtLeast(12.dp) else 12.dp
        // For example, on a 360dp-wide screen, a rect whose right edge is at 300dp gives 60dp of
        // end padding, lining the card's end up with the rect. A rect ending at 355dp gives 5dp,
        // which is raised to 12dp.
        val rightPadding = if (alignment.isEnd) (LocalConfiguration.current.screenWidthDp.dp - rect.right.toInt().pxToDp()).coerceAtLeast(12.dp) else 12.dp
        // This padding sits inside the graphics layer, so size.height includes it. As a result,
        // the card's content ends 16dp above rect.top, or starts 14dp below rect.bottom.
        padding(
            start = leftPadding,
            top = 14.dp,
            end = rightPadding,
            bottom = 16.dp,
        )
    }
