package fitnesstest.exercise.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.player.PooledVideoPlayer
import app.theme.ThemeAccessor

@Composable
fun VideoPreview(
    modifier: Modifier = Modifier,
    uri: String,
) {
    // glow comes before clip, so only the content is clipped to 14.dp and the border drawn outside
    // the bounds stays visible.
    Box(
        modifier = modifier
            .glow(
                radius = 4.dp,
                color = ThemeAccessor.colors.background,
                cornerRadius = 16.dp,
            )
            .clip(RoundedCornerShape(14.dp))
    ) {
        // No playback in previews or without a video source
        if (LocalInspectionMode.current || uri.isEmpty()) {
            // A plain surface-coloured box holds the shape when there is no player, in previews or
            // for an empty uri.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(ThemeAccessor.colors.surface))
        }
        else {
            PooledVideoPlayer(modifier = Modifier.fillMaxSize(), false, url = uri)
        }
    }
}

/**
 * Draws a semi-transparent rounded border just outside the content bounds.
 * @param radius The stroke width of the border.
 * @param color The border color, drawn at 40% alpha.
 * @param cornerRadius The corner radius of the border.
 * @return A Modifier with the border applied.
 */
private fun Modifier.glow(radius: Dp, color: Color, cornerRadius: Dp): Modifier = this.drawWithContent {
        // The stroke is centred on the rectangle's edge, so moving the rectangle out by half the
        // stroke and growing it by a full stroke puts the stroke's inner edge on the content
        // bounds. With radiusPx = 8, the rectangle starts at (-4, -4) and the stroke covers -8..0,
        // entirely outside the content.
        val radiusPx = radius.toPx()
        // Draw the content first
        drawContent()
        // Draw a semi-transparent border around the content
        drawRoundRect(
            color = color.copy(alpha = 0.4F), // Use transparency for the highlight
            topLeft = Offset(-radiusPx / 2, -radiusPx / 2),
            size = Size(size.width + radiusPx, size.height + radiusPx),
            cornerRadius = CornerRadius(cornerRadius.toPx()),
            style = Stroke(width = radiusPx)
        )
    }
