/*
 * Draws a horizontal progress bar split at 24.7% and 75.3% of the width, plus a progress marker.
 * Before the goal is reached, a muted bar fills the left 75.3% and a streak-coloured segment fills
 * the rest. Once progress reaches the goal, a thin segment takes the left 24.7% and a highlighted
 * bar fills the rest. The marker position is a fraction computed in the composable, and the
 * drawing lambda turns it into pixels at draw time. The private Canvas helpers draw each piece,
 * and the marker is drawn last so it stays on top.
 */
package streaks

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import java.util.Locale
import app.theme.ThemeAccessor
import utils.dpToPx

@Suppress("MagicNumber")
@Composable
fun StreakProgress(
    modifier: Modifier = Modifier,
    label: String = "",
    progress: Int = 0,
    goal: Int,
    maxProgress: Int,
) {
    // Reaching the goal exactly already counts as a streak.
    val showStreak = progress >= goal

    // Marker position as a fraction of the width; the goal part and the streak part
    // swap sides once the goal is reached
    @Suppress("NestedBlockDepth")
    val fill = if (showStreak) {
        // Capping progress at maxProgress keeps fill at most 1.0 (.247 + .753). For example, goal
        // 10, maxProgress 20, progress 15 gives 5 / 10 * .753 + .247 = 0.6235. maxProgress must
        // exceed goal so that total is not zero.
        val completed = progress.coerceAtMost(maxProgress) - goal
        val total = maxProgress - goal
        (completed / (total.toFloat()) * .753f) + .247f
    } else {
        // Below the goal the marker stays inside the left 75.3%. For example, goal 10 and progress
        // 5 give 5 / 10 * .753 = 0.3765.
        progress / goal.toFloat() * .753f
    }

    val palette = ThemeAccessor.colors
    val mutedFillColor = palette.secondary
    val mutedSplitColor = palette.primary
    val highlightColor = palette.highlight
    val streakC = Color(0xFFB5F4D0)
    val splitWidth = 4.dp

    val measurer = rememberTextMeasurer()
    val textStyle = ThemeAccessor.typography.label.copy(color = palette.textPrimary)
    val textLayout = measurer.measure(text = label, style = textStyle)
    val paddings = 12.dp
    // The canvas height is the measured label height passed through dpToPx, plus 12 dp.
    val height = textLayout.size.height.dpToPx + paddings

    // The lambda is rebuilt only when one of these keys changes; streakC and splitWidth are fixed
    // values inside this function.
    val draw: DrawScope.() -> Unit = remember(
        label,
        fill,
        showStreak,
        mutedSplitColor,
        highlightColor,
        measurer,
        textStyle,
        mutedFillColor,
    ) {
        {
            // Fill is a fraction, so the marker's x in pixels depends on the canvas width at draw
            // time.
            val progressWidth = fill * size.width

            @Suppress("NestedBlockDepth")
            if (showStreak) {
                // The thin segment spans x 0 to 24.7% and is inset 6 dp top and bottom by
                // drawSegment.
                drawSegment(
                    mutedSplitColor,
                    size.width * .247f,
                    0f
                )

                // With barWidth 4 dp, the highlighted bar starts at 24.7% + 4 dp and is .753 *
                // width - 4 dp wide, so it ends exactly at the right edge.
                drawBar(
                    color = highlightColor,
                    barWidth = splitWidth.toPx(),
                    barSize = .753f * size.width,
                    topLeft = Offset(size.width * .247f, 0f),
                    label = label,
                    measurer = measurer,
                    style = textStyle,
                    progressWidth = progressWidth,
                )
            } else {
                drawBar(
                    color = mutedFillColor,
                    barWidth = 0f,
                    barSize = size.width * .753f,
                    topLeft = Offset.Zero,
                    label = label,
                    measurer = measurer,
                    style = textStyle,
                    progressWidth = progressWidth,
                )

                // The segment starts 4 dp after 75.3% and is 24.7% - 4 dp wide, so it also ends at
                // the right edge.
                drawSegment(
                    color = streakC,
                    barWidth = size.width * .247f - splitWidth.toPx(),
                    topLeft = size.width * .753f + splitWidth.toPx(),
                )
            }

            drawCompleteSplit(progressWidth)
        }
    }

    Canvas(
        modifier
            .fillMaxWidth()
            .height(height),
        draw
    )
}

// Progress marker: a light pill with a darker one inside, shifted towards the middle of the bar
private fun DrawScope.drawCompleteSplit(progressWidth: Float) {
    val width = 4.dp
    val height = 40.dp
    // The marker is nudged 8 dp towards the centre: right when it is in the left half, left
    // otherwise.
    val shift = if (progressWidth <= size.width / 2.0f) 8.dp else (-8).dp
    // The light pill is 8 dp wide and starts 2 dp left of the 4 dp dark pill, leaving a 2 dp rim
    // on each side. Both pills start 6 dp above the canvas and are 40 dp tall.
    drawRoundRect(
        color = Color.LightGray,
        topLeft = Offset(progressWidth - 2.dp.toPx() + shift.toPx(), -(6.dp.toPx())),
        size = Size((4.dp + width).toPx(), height.toPx()),
        cornerRadius = CornerRadius(30.dp.toPx(), 30.dp.toPx())
    )
    drawRoundRect(
        color = Color.Black,
        topLeft = Offset(progressWidth + shift.toPx(), -(6.dp.toPx())),
        size = Size(width.toPx(), height.toPx()),
        cornerRadius = CornerRadius(30.dp.toPx(), 30.dp.toPx())
    )
}

/**
 * Here barWidth is a leading gap, not a width. The bar is drawn from topLeft.x + barWidth and is
 * barSize - barWidth wide.
 */
private fun DrawScope.drawBar(
    color: Color,
    barWidth: Float,
    barSize: Float,
    topLeft: Offset,
    label: String,
    measurer: TextMeasurer,
    style: TextStyle,
    progressWidth: Float,
) {
    val padding = 11.dp.toPx()
    val space = 8.dp.toPx()
    val barTopLeft = Offset(topLeft.x + barWidth, 0f)
    // size.copy keeps the canvas height, so the bar fills the full height, unlike drawSegment.
    val barRect = size.copy(barSize - barWidth)
    drawRoundRect(
        color = color,
        topLeft = barTopLeft,
        size = barRect,
        cornerRadius = CornerRadius(space, space)
    )

    // The label sits on the side of the bar away from the progress marker
    val text = measurer.measure(text = label.uppercase(Locale.ROOT), style = style)
    // With the marker at or left of the bar's centre, the label is right-aligned 11 dp from the
    // bar's end; otherwise it is 11 dp from the bar's start. Either way it is centred vertically.
    val position = if (progressWidth <= barTopLeft.x + barRect.width / 2f) {
        Offset(
            x = barTopLeft.x + barRect.width - padding - text.size.width,
            y = (size.height - text.size.height) / 2
        )
    } else {
        Offset(
            x = barTopLeft.x + padding,
            y = (size.height - text.size.height) / 2
        )
    }

    // The text is uppercased the same way as in the measurement above, so the computed position
    // matches what is drawn.
    drawText(measurer, label.uppercase(Locale.ROOT), position, style)
}

/**
 * Segments are 6 dp shorter at top and bottom than the canvas and have 6 dp corners, so they look
 * thinner than the bar.
 */
private fun DrawScope.drawSegment(
    color: Color,
    barWidth: Float,
    topLeft: Float,
) = drawRoundRect(
    color,
    topLeft = Offset(x = topLeft, y = 6.dp.toPx()),
    size = size.copy(barWidth, size.height - 6.dp.toPx() * 2),
    cornerRadius = CornerRadius(6.dp.toPx(), 6.dp.toPx())
)
