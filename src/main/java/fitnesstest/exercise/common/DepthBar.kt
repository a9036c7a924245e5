/*
 * Draws a 60dp-wide vertical bar with a white marker that slides down in proportion to an animated
 * depth relative to maxDepth. When running, an inset gradient fades from the background colour to
 * transparent. Otherwise a band in the background colour is drawn across the middle fifth of the
 * height. The marker is drawn last, so it sits on top in both states and sticks out 8dp past each
 * side of the bar.
 */
package fitnesstest.exercise.common

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import utils.dpToPx

@Composable
fun DepthBar(
    modifier: Modifier = Modifier,
    height: Dp,
    targetDepth: Float,
    maxDepth: Float,
    isRunning: Boolean = false
) {
    val barColor = ThemeAccessor.colors.primary.copy(alpha = 0.64F)
    val iconColor = ThemeAccessor.colors.background
    // Inset in pixels, taken from the edges on every side of the inner shape in both states.
    val progressWithDip = 4.dp.dpToPx()

    // Animates from the last value each time targetDepth changes, so the marker glides to a new
    // depth instead of jumping.
    val currentDepth = animateFloatAsState(
        targetValue = targetDepth
    )
    val gradientColor = ThemeAccessor.colors.background

    // For a 200dp height, the marker top is at 8 + (depth / maxDepth) × 176 dp, so at full depth
    // it spans 184dp to 192dp and stays inside the bar.
    Canvas(
        modifier = modifier.size(60.dp, height)
    ) {

        drawRoundRect(
            color = barColor,
            cornerRadius = CornerRadius(16.dp.toPx())
        )

        // In the stopped branch the band is 20% of the height and centred, so a 200dp bar gets a
        // 40dp band from 80dp to 120dp.
        if (isRunning)
            drawRoundRect(
                brush = Brush.verticalGradient(
                    0.25f to gradientColor,
                    0.7f to Color.Transparent
                ),
                topLeft = Offset(progressWithDip, progressWithDip),
                size = Size(
                    size.width - progressWithDip * 2,
                    size.height - progressWithDip * 2
                ),
                cornerRadius = CornerRadius(12.dp.toPx())
            )
        else
            drawRect(
                color = iconColor,
                topLeft = Offset(
                    progressWithDip,
                    size.height / 2 - (size.height * 0.2f / 2)
                ),
                size = Size(
                    size.width - progressWithDip * 2,
                    size.height * 0.2f
                )
            )

        // Marker moves down the bar in proportion to the animated depth
        drawRoundRect(
            color = Color.White,
            topLeft = Offset(
                -8.dp.toPx(),
                8.dp.toPx() + (currentDepth.value / maxDepth) * (size.height - 24.dp.toPx())
            ),
            size = Size(size.width + 16.dp.toPx(), 8.dp.toPx()),
            cornerRadius = CornerRadius(8.dp.toPx())
        )
    }
}
