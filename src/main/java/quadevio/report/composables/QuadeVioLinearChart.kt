/*
 * Draws a horizontal bar split into equal-width coloured segments, each with a centred title
 * underneath. Only the segment flagged as current shows a floating value pill and a tinted marker
 * icon. The pill sits at a fractional position inside its segment. That position comes from the
 * segment width, which is captured in layout state and then read while drawing.
 */
package quadevio.report.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor as AppTheme
import kotlinx.collections.immutable.ImmutableList
import app.jalvebex.ScanDrawableIds
import app.theme.ThemeAccessor

@Composable
fun QuadeVioLinearChart(
    modifier: Modifier = Modifier.fillMaxWidth(),
    segments: ImmutableList<LinearChartSegment>,
    currentValue: String
) {
    // Each segment gets an equal weight share, e.g. 4 segments give 0.25 each. An empty list
    // produces no columns, so this value is never applied.
    val floatValue = remember { 1F / segments.size }
    // Width in pixels of one segment, measured when it is placed
    var pointIndex by remember { mutableStateOf(0) }

    // Every segment's onPlaced writes to the same pointIndex. Because all weights are equal, the
    // segments share one width and a single value serves them all.
    Row(modifier = modifier) {
        segments.forEachIndexed { index, item ->
            Column(
                modifier = Modifier
                    .weight(floatValue)
                    .onPlaced { layoutCoordinates ->
                        pointIndex = layoutCoordinates.size.width
                    }
            ) {
                // The inner column hugs its content and starts at the segment's left edge. With a
                // 300 px segment, pointOffset 0.5 and an 80 px pill, the shift is 300 × 0.5 − 40 =
                // 110 px.
                Column(
                    modifier = Modifier.graphicsLayer {
                        // The indicator is hidden with alpha instead of being left out. It still
                        // takes up layout space, so every column keeps the same height and the
                        // bars stay on one line.
                        alpha =
                            if (item.isCurrent) {
                                1f
                            } else {
                                0f
                            }
                        // Centres the indicator over the point's position within the segment
                        translationX = pointIndex * item.pointOffset - (size.width / 2)
                    },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CurrentPointIndicator(
                        modifier = Modifier,
                        text = currentValue,
                        color = item.color,
                    )
                    // This marker icon is tinted with the segment colour and hidden or shown
                    // together with the pill above it.
                    Image(
                        painter = painterResource(
                            id = ScanDrawableIds.scanIconB
                        ),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(
                            item.color
                        )
                    )
                }
                Spacer(modifier = Modifier.height(14.dp))
                // Only the first segment rounds its left corners and only the last rounds its
                // right ones, so the bars read as one rounded strip. A single segment rounds all
                // four corners.
                Box(
                    modifier = Modifier
                        .clip(
                            RoundedCornerShape(
                                topStart = if (index == 0) 4.dp else 0.dp,
                                bottomStart = if (index == 0) 4.dp else 0.dp,
                                topEnd = if (index == segments.lastIndex) 4.dp else 0.dp,
                                bottomEnd = if (index == segments.lastIndex) 4.dp else 0.dp,
                            )
                        )
                        .fillMaxWidth()
                        .background(color = item.color)
                        .height(4.dp)
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The title fills the segment width so that centring aligns it under the segment's
                // bar.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = item.title,
                    textAlign = TextAlign.Center,
                    style = ThemeAccessor.typography.caption,
                )
            }
        }
    }
}

/**
 * Shows the current value as a coloured pill, with text in the theme's on-colour text colour.
 */
@Composable
private fun CurrentPointIndicator(
    modifier: Modifier = Modifier,
    text: String,
    color: Color
) {
    // The background comes before the padding, so the fill covers the padding too. A 60 dp corner
    // radius is more than half the pill's height, so both ends come out fully round.
    Text(
        text = text,
        modifier = modifier
            .background(color = color, shape = RoundedCornerShape(60.dp))
            .padding(vertical = 2.dp, horizontal = 12.dp),
        color = AppTheme.colors.textOnColor,
        style = ThemeAccessor.typography.caption,
    )
}
