/*
 * Draws a 4dp-high segmented progress strip for a workout split into parts. After a fixed 8dp is
 * reserved at each boundary between parts, the remaining width is shared out using
 * state.fractions. Within a part, all filled segments merge into one track-coloured bar, and each
 * unfilled segment is drawn in the primary colour for the current part or a faded primary
 * otherwise. A faint 4dp divider with a 2dp gap on each side separates neighbouring parts. The
 * draw lambda is remembered against the state and all four colours.
 */
package app.workout.ui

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
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import app.workout.progress.WorkoutProgressUiState

@Composable
internal fun WorkoutProgress(
    modifier: Modifier = Modifier,
    state: WorkoutProgressUiState = WorkoutProgressUiState(),
) {
    val completedColor = ThemeAccessor.colors.track
    val currentColor = ThemeAccessor.colors.primary
    val pendingColor = currentColor.copy(alpha = 0.24f)
    val dividerColor = currentColor.copy(alpha = 0.04f)
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(4.dp),
        onDraw = remember(state, completedColor, currentColor, pendingColor, dividerColor) {
            {
                val gap = 2.dp.toPx()
                val dividerWidth = 4.dp.toPx()
                val segmentGlyphSpanPx = 8.dp.toPx()
                // Each boundary uses gap + divider + gap = 8dp. Example: a 300px-wide strip at
                // density 1 with 3 parts leaves 300 - 2 * 8 = 284px.
                val availableWidth = size.width - segmentGlyphSpanPx * (state.parts.size - 1)
                var left = 0f
                state.parts.forEachIndexed { index, part ->
                    val betweenParts = if (index == state.parts.lastIndex) 0.dp.toPx() else gap
                    // This value is the width of one segment, because completed widths multiply it
                    // by fillCount; with 284px and a fraction of 0.1, each segment is 28.4px.
                    val segmentWidth = availableWidth * state.fractions[index]
                    // Completed segments are drawn as a single bar.
                    if (part.fillCount > 0L) {
                        // All filled segments form one bar. Its trailing gap is the segment gap,
                        // which is zero when every segment of the part is filled.
                        val afterCompleted = if (part.fillCount >= part.count) 0.dp.toPx() else gap
                        // Example: fillCount 2 of 4, segmentWidth 28.4 and gap 2 give a 54.8px
                        // bar, and left then advances by 56.8px.
                        val completedWidth = part.fillCount * segmentWidth - afterCompleted
                        drawBar(
                            color = completedColor,
                            start = left,
                            width = completedWidth,
                        )
                        left = left + completedWidth + afterCompleted
                    }
                    // When fillCount is at least count, the range is empty and no unfilled
                    // segments are drawn.
                    for (segmentIndex in part.fillCount + 1L..part.count) {
                        val afterSegment = if (segmentIndex == part.count) {
                            0.dp.toPx()
                        } else {
                            gap
                        }
                        val color = if (part.isCurrent) {
                            currentColor
                        } else {
                            pendingColor
                        }
                        // The last segment of a part has no trailing gap, since the divider step
                        // adds its own gaps.
                        val barWidth = segmentWidth - afterSegment
                        drawBar(
                            color = color,
                            start = left,
                            width = barWidth,
                        )
                        left = left + barWidth + afterSegment
                    }
                    // The divider is skipped after the last part, so left advances by the same 8dp
                    // that was reserved for each boundary.
                    if (index != state.parts.lastIndex) {
                        left += betweenParts
                        drawBar(
                            color = dividerColor,
                            start = left,
                            width = dividerWidth,
                        )
                        left = left + dividerWidth + betweenParts
                    }
                }
            }
        },
    )
}

/**
 * Fills a rectangle of the canvas's full height with 1dp rounded corners, starting at x = start.
 */
private fun DrawScope.drawBar(
    color: Color,
    start: Float,
    width: Float,
) {
    drawRoundRect(
        color = color,
        topLeft = Offset(start, 0f),
        size = Size(width, size.height),
        cornerRadius = CornerRadius(1.dp.toPx()),
    )
}
