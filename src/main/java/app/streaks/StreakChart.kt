/*
 * Draws a horizontally scrolling line chart of streak points measured against a fixed healthy
 * baseline of 150 points. StreakChart turns the points into pixel offsets with calculateOffsets
 * and computeFraction, and builds a shaded area with createAreaPath. It then stacks three canvases
 * in one scrolling Box. The first is a static canvas with the axes, guides, solid segments, dots
 * and date labels. LineAnimationCanvas draws the animated dashed last segment, and
 * IndicatorAnimationCanvas draws the pulsing rings and tooltip over the selected point. All three
 * share one modifier and one vertical translation, so their coordinates line up. Selection comes
 * from the caller, and taps are reported back through onPointHit.
 */
package app.streaks

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max
import app.theme.ThemeAccessor
import utils.dpToPx
import timber.log.Timber

@Composable
fun StreakChart(
    modifier: Modifier = Modifier,
    points: ImmutableList<ChartPoint>,
    selectedIndex: Int = points.lastIndex,
    scrollEnabled: Boolean = true,
    onPointHit: (Int) -> Unit = {}
) {
    // The chart is scaled to at least 500 points.
    val maxPoints = remember(points) { max(points.maxOfOrNull { it.point } ?: 0, 500) }
    // The stops depend only on the last point. At 150 or more, the tint is strongest at the top
    // and fades by mid-height. Otherwise it stays transparent down to 70% of the height and grows
    // toward the bottom. Stops are fractions of the gradient span, which ends at chartHeightPx.
    val gradientStops = remember(points) {
        if ((points.lastOrNull()?.point ?: 0) >= 150f) {
            arrayOf(
                0f to Color(0xFF00DB5B).copy(alpha = 0.4f),
                0.5f to Color(0x12CBFF5B),
            )
        } else {
            arrayOf(
                0.7f to Color(0x0000DB5B),
                1f to Color(0xFF53AFA1).copy(alpha = 0.4f),
            )
        }
    }
    val colors = ThemeAccessor.colors
    val typography = ThemeAccessor.typography
    val neutralPrimary = colors.neutralPrimary
    val baselineWidth = 2.dp
    // A 9dp dot diameter gives a 4.5dp radius.
    val dotRadius = 9.dp / 2f
    val lineWidth = 2.dp
    val lineColor = Color(0xFF001C0C)
    val textMeasurer = rememberTextMeasurer()
    val baselineLabelStyle = typography.bodySmall.copy(color = colors.textSecondary)
    val axisLabelStyle = typography.bodySmall.copy(color = colors.textPrimary, textAlign = TextAlign.Center)
    val selectedAxisLabelStyle = typography.labelMedium.copy(textAlign = TextAlign.Center)
    val baselineValueStyle = typography.labelMedium.copy(color = colors.textSecondary)
    val tooltipStyle = typography.labelMedium.copy(color = colors.textOnAccent)
    // Only the height of this layout is used, to lift the label so it ends just above the
    // baseline.
    val baselineLabelLayout = remember { textMeasurer.measure("Healthy Baseline", baselineLabelStyle) }

    val horizontalPadding = 44.dp
    // One eleventh of the screen width per point. A 360dp screen gives about 32.7dp, and 12 points
    // give about 392.7dp of content.
    val itemWidth = LocalConfiguration.current.screenWidthDp.dp / 11
    val chartHeight = 151.dp
    val contentWidth = itemWidth * points.size
    val labelAreaHeight = 52.dp
    val topPadding = 30.dp
    val chartHeightPx = chartHeight.dpToPx()
    val contentWidthPx = contentWidth.dpToPx()
    val topPaddingPx = topPadding.dpToPx()
    // The healthy baseline sits at 59% of the chart height.
    val baselineY = chartHeightPx * 0.59f
    val horizontalPaddingPx = horizontalPadding.dpToPx()
    val labelTopPadding = 16.dp
    val labelTopPaddingPx = labelTopPadding.dpToPx()
    // x runs from horizontalPaddingPx to contentWidthPx + horizontalPaddingPx. y comes from
    // computeFraction with ratio 0.59, which puts a value of exactly 150 on baselineY.
    val offsets = remember(points, contentWidthPx, chartHeightPx, maxPoints, horizontalPaddingPx) {
        calculateOffsets(points, contentWidthPx, chartHeightPx, 150f, maxPoints, 0.59f, horizontalPaddingPx)
    }
    // The area is closed along baselineY, so the shading lies between the line and the baseline.
    val areaPath = remember(offsets, points, contentWidthPx, chartHeightPx, baselineY) {
        createAreaPath(offsets, points, contentWidthPx, chartHeightPx, 150f, baselineY)
    }
    // Starts scrolled to the end of the chart.
    val chartScrollState = rememberScrollState(contentWidthPx.toInt())
    // getOrNull turns an out-of-range index, or -1 for an empty list, into null, which hides the
    // indicator.
    val selectedOffset = offsets.getOrNull(selectedIndex)
    val selectedPoint = points.getOrNull(selectedIndex)
    var recompositions by remember { mutableIntStateOf(0) }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(chartHeight + labelAreaHeight + topPadding + labelTopPadding - 12.dp)
            .drawWithContent {
                drawContent()
                drawText(
                    textMeasurer = textMeasurer,
                    text = "Healthy Baseline",
                    topLeft = Offset(
                        24.dp.toPx(),
                        baselineY - baselineLabelLayout.size.height + topPaddingPx - 4.dp.toPx(),
                    ),
                    style = baselineLabelStyle,
                )
                drawText(
                    textMeasurer = textMeasurer,
                    text = "150 pts",
                    topLeft = Offset(24.dp.toPx(), baselineY + topPaddingPx + 4.dp.toPx()),
                    style = baselineValueStyle,
                )
            }
            .horizontalScroll(chartScrollState, enabled = scrollEnabled)
    ) {
        // The width leaves a 44dp margin before the first point and after the last. All three
        // canvases reuse this modifier, so they share the same size and coordinates.
        val chartModifier = Modifier
            .width(contentWidth + horizontalPadding * 2f)
            .fillMaxHeight()
        SideEffect {
            // The value is logged before it is incremented, so the first entry is 0. SideEffect
            // runs after every successful composition of this content.
            Timber.tag("Recompositions").d("Count: ${recompositions++}")
        }
        Canvas(
            modifier = chartModifier
                .pointerInput(offsets) {
                    // The offsets key restarts the detector when the points move. Each point gets
                    // a zero-width vertical rect, inflated to a band 40dp wide that reaches 20dp
                    // past the top and bottom. The loop does not stop at the first hit. With
                    // 35.7dp spacing, a tap between two points can call onPointHit for both, in
                    // index order.
                    detectTapGestures(onTap = { tapOffset ->
                        offsets.forEachIndexed { index, offset ->
                            val hitArea = Rect(Offset(offset.x, 0f), Offset(offset.x, size.height.toFloat()))
                                .inflate(20.dp.toPx())
                            if (hitArea.contains(tapOffset)) {
                                onPointHit(index)
                            }
                        }
                    })
                }
                .graphicsLayer { translationY = topPaddingPx }
        ) {
            // The area is drawn first so the lines, guides and dots cover it.
            drawPath(
                path = areaPath,
                brush = Brush.verticalGradient(*gradientStops, endY = chartHeightPx),
            )
            // The bottom axis sits at chartHeightPx, the y of a value of 0.
            drawLine(
                color = Color(0xFFD7DAE5),
                start = Offset(0f, chartHeightPx),
                end = Offset(size.width, chartHeightPx),
                strokeWidth = 1.dp.toPx(),
            )
            // The same 0.59 ratio as baselineY and computeFraction, so 150-point dots sit on this
            // line.
            drawLine(
                color = neutralPrimary,
                start = Offset(0f, chartHeightPx * 0.59f),
                end = Offset(size.width, chartHeightPx * 0.59f),
                strokeWidth = baselineWidth.toPx(),
            )
            offsets.forEachIndexed { index, offset ->
                val point = points[index]
                val isSelected = index == selectedIndex
                // Other guides span the full height and fade in toward the bottom. The selected
                // guide starts at the point itself and fades out toward the axis.
                if (!isSelected) {
                    drawLine(
                        brush = Brush.verticalGradient(listOf(Color(0x00D7DAE5), Color(0xFFD7DAE5))),
                        start = Offset(offset.x, 0f),
                        end = Offset(offset.x, chartHeightPx),
                        strokeWidth = 1.dp.toPx(),
                    )
                } else {
                    drawLine(
                        brush = Brush.verticalGradient(
                            listOf(Color(0xFF00B24A), Color(0x0000B24A)),
                            startY = offset.y,
                            endY = chartHeightPx,
                        ),
                        start = Offset(offset.x, offset.y),
                        end = Offset(offset.x, chartHeightPx),
                        strokeWidth = 1.dp.toPx(),
                    )
                }
                // With 5 points, segments 0-1, 1-2 and 2-3 are solid here, while 3-4 is left to
                // the dashed overlay.
                if (index < points.size - 1) {
                    val nextOffset = offsets[index + 1]
                    // The last segment is drawn animated by LineAnimationCanvas.
                    if (index != points.size - 2) {
                        drawLine(lineColor, offset, nextOffset, lineWidth.toPx())
                    }
                }
                // Each dot is drawn after both segments that touch it, so its white fill hides the
                // line ends under hollow dots.
                drawPointDot(point, offset, 150f, dotRadius, lineColor)
                // The label is two lines, month over day. It is centred on the point's x and
                // placed 16dp below the bottom axis.
                val label = "${point.month}\n${point.day}"
                val labelLayout = textMeasurer.measure(label, axisLabelStyle)
                val labelTopLeft = Offset(offset.x - labelLayout.size.width / 2, chartHeightPx + labelTopPaddingPx)
                // The selected label gets a pill background that extends 6dp left and right and
                // 8dp above and below the text.
                if (isSelected) {
                    val horizontalInset = 6.dp.toPx()
                    val verticalInset = 8.dp.toPx()
                    drawRoundRect(
                        color = Color(0xFFF3F4F7),
                        topLeft = labelTopLeft - Offset(horizontalInset, verticalInset),
                        size = Size(
                            labelLayout.size.width + horizontalInset * 2f,
                            labelLayout.size.height + verticalInset * 2f,
                        ),
                        cornerRadius = CornerRadius(40.dp.toPx()),
                    )
                }
                drawText(
                    textMeasurer = textMeasurer,
                    text = label,
                    topLeft = labelTopLeft,
                    style = if (isSelected) selectedAxisLabelStyle else axisLabelStyle,
                )
            }
        }
        // Box stacks its children in order, so this overlay covers the static canvas and the
        // indicator covers both.
        LineAnimationCanvas(
            modifier = chartModifier.graphicsLayer { translationY = topPaddingPx },
            offsets = offsets,
            points = points,
            threshold = 150f,
            color = lineColor,
            dotRadius = dotRadius,
        )
        if (selectedOffset != null && selectedPoint != null) {
            IndicatorAnimationCanvas(
                modifier = chartModifier.graphicsLayer { translationY = topPaddingPx },
                point = selectedPoint,
                offset = selectedOffset,
                textMeasurer = textMeasurer,
                style = tooltipStyle,
            )
        }
    }
}

/**
 * Draws two pulsing rings around the selected point, the second one starting half a cycle later,
 * plus a tooltip with the point value.
 */
@Composable
private fun IndicatorAnimationCanvas(
    modifier: Modifier = Modifier,
    point: ChartPoint,
    offset: Offset,
    textMeasurer: TextMeasurer,
    style: TextStyle,
) {
    // These values are read only inside the Canvas draw block, so each animation frame redraws
    // without recomposing.
    val firstAlpha = remember { Animatable(1f) }
    val firstScale = remember { Animatable(1f) }
    val secondAlpha = remember { Animatable(1f) }
    val secondScale = remember { Animatable(1f) }
    // Keyed on Unit, so the effect runs once for as long as this is composed. A new point does not
    // restart it, and the rings follow the new offset because it is read at draw time. animateTo
    // with infiniteRepeatable never returns, so each animation needs its own launch; awaiting one
    // would block the rest.
    LaunchedEffect(Unit) {
        launch {
            firstAlpha.animateTo(0f, infiniteRepeatable(tween(1500, easing = LinearEasing)))
        }
        launch {
            firstScale.animateTo(2f, infiniteRepeatable(tween(1500, easing = LinearEasing)))
        }
        // 750ms is half of the 1500ms cycle. With the default Restart mode, each ring jumps back
        // to full alpha at scale 1 at the start of every cycle.
        delay(750L)
        launch {
            secondAlpha.animateTo(0f, infiniteRepeatable(tween(1500, easing = LinearEasing)))
        }
        launch {
            secondScale.animateTo(2f, infiniteRepeatable(tween(1500, easing = LinearEasing)))
        }
    }
    // The tooltip is drawn last so the rings never cover it.
    Canvas(modifier) {
        drawPulseRing(offset, firstAlpha.value, firstScale.value)
        drawPulseRing(offset, secondAlpha.value, secondScale.value)
        drawTooltip(point, offset, textMeasurer, style)
    }
}

/**
 * Draws the last chart segment as a moving dashed line, together with its two point dots.
 */
@Composable
private fun LineAnimationCanvas(
    modifier: Modifier = Modifier,
    offsets: ImmutableList<Offset>,
    points: ImmutableList<ChartPoint>,
    threshold: Float,
    color: Color,
    dotRadius: Dp,
) {
    var dashPhase by remember { mutableFloatStateOf(0f) }
    // With fewer than two points there is no last segment and nothing is emitted. These values
    // follow the latest offsets and points.
    val start = remember(offsets, points) { offsets.getOrNull(points.lastIndex - 1) } ?: return
    val end = remember(offsets, points) { offsets.getOrNull(points.lastIndex) } ?: return
    val startPoint = remember(points) { points.getOrNull(points.lastIndex - 1) } ?: return
    val endPoint = remember(points) { points.getOrNull(points.lastIndex) } ?: return
    // The phase drops by 1px every 50ms, about 20px per second. It is read only while drawing, so
    // only the draw phase repeats. The loop ends when the effect is cancelled on leaving
    // composition.
    LaunchedEffect(Unit) {
        while (true) {
            delay(50L)
            dashPhase -= 1f
        }
    }
    Canvas(modifier) {
        // The dash pattern is 3dp on and 3dp off. The dashed line covers the dots of the static
        // canvas, so both dots are drawn again on top of it.
        drawLine(
            color = color,
            start = start,
            end = end,
            strokeWidth = 2.dp.toPx(),
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(3.dp.toPx(), 3.dp.toPx()), dashPhase),
        )
        drawPointDot(startPoint, start, threshold, dotRadius, color)
        drawPointDot(endPoint, end, threshold, dotRadius, color)
    }
}

/**
 * Returns the vertical position of [value] as a 0-1 fraction from the top. Values up to [threshold]
 * use the lower (1 - [thresholdRatio]) part of the height, values above it the remaining part up to [maxValue].
 */
private fun computeFraction(
    value: Int,
    threshold: Float,
    maxValue: Int,
    thresholdRatio: Float,
): Float {
    // With threshold 150 and ratio 0.59, a value of 75 gives 0.205 and y = 0.795 of the height.
    // With max 500, a value of 325 gives 175/350 × 0.59 + 0.41 = 0.705, so y = 0.295.
    val fraction = if (value <= threshold) {
        value / threshold * (1f - thresholdRatio)
    } else {
        (value - threshold) / (maxValue - threshold) * thresholdRatio + (1f - thresholdRatio)
    }
    // Flipped because canvas y grows downward: 0 means top and 1 means bottom.
    return 1f - fraction
}

private fun DrawScope.drawPulseRing(
    center: Offset,
    alpha: Float,
    scale: Float,
) {
    // The radius grows from 6.5dp to 13dp as scale goes from 1 to 2. The alpha argument multiplies
    // the colour's own 0.08 alpha.
    drawCircle(
        color = Color.Black.copy(alpha = 0.08f),
        radius = 6.5.dp.toPx() * scale,
        center = center,
        alpha = alpha,
        style = Stroke(width = 2.dp.toPx()),
    )
}

/**
 * Points below [threshold] are drawn as a hollow ring, the others as a filled dot.
 */
private fun DrawScope.drawPointDot(
    point: ChartPoint,
    center: Offset,
    threshold: Float,
    radius: Dp,
    color: Color,
) {
    // A value exactly at the threshold counts as healthy and gets a filled dot.
    val isHealthy = point.point >= threshold
    if (!isHealthy) {
        // The white disk hides the guide and line under the ring before the ring is stroked.
        drawCircle(Color.White, radius.toPx(), center, style = Fill)
    }
    drawCircle(
        color,
        radius.toPx(),
        center,
        style = if (!isHealthy) Stroke(width = 2.dp.toPx()) else Fill,
    )
}

private fun DrawScope.drawTooltip(
    point: ChartPoint,
    position: Offset,
    textMeasurer: TextMeasurer,
    style: TextStyle,
) {
    val text = "${point.point} pts"
    val textLayout = textMeasurer.measure(text, style)
    // The bubble is 16dp wider and 4dp taller than the text.
    val bubbleSize = Size(
        textLayout.size.width + 16.dp.toPx(),
        textLayout.size.height + 4.dp.toPx(),
    )
    // Centred on the point, with the bubble's bottom 16dp above it. The 4dp arrow leaves its tip
    // 12dp above the point's centre.
    val bubbleTopLeft = Offset(
        position.x - bubbleSize.width / 2f,
        position.y - 16.dp.toPx() - bubbleSize.height,
    )
    // Uses the same 150 cut-off as the dots and area shading.
    val bubbleColor = if (point.point >= 150) Color(0xFF00B24A) else Color(0xFF53AFA1)
    drawRoundRect(bubbleColor, bubbleTopLeft, bubbleSize, CornerRadius(40.dp.toPx()))
    val bubbleRect = Rect(bubbleTopLeft, bubbleSize)
    drawArrow(
        Rect(
            Offset(bubbleRect.bottomCenter.x - 4.dp.toPx(), bubbleRect.bottomCenter.y),
            Offset(bubbleRect.bottomCenter.x + 4.dp.toPx(), bubbleRect.bottomCenter.y + 4.dp.toPx()),
        ),
        bubbleColor,
    )
    drawText(
        textMeasurer = textMeasurer,
        text = text,
        topLeft = Offset(
            bubbleTopLeft.x + (bubbleSize.width - textLayout.size.width) / 2f,
            bubbleTopLeft.y + (bubbleSize.height - textLayout.size.height) / 2f,
        ),
        style = style,
    )
}

/**
 * Draws a downward pointing arrow with a slightly rounded tip inside [rect].
 */
private fun DrawScope.drawArrow(
    rect: Rect,
    color: Color,
) {
    val path = Path()
    // The path runs from the top-left corner to 1dp short of the tip, curves around bottomCenter
    // as the control point, then returns to the top-right corner. Filling closes it along the top
    // edge, which sits on the bubble's bottom.
    path.moveTo(rect.topLeft.x, rect.topLeft.y)
    val tipRounding = 1.dp.toPx()
    path.lineTo(rect.bottomCenter.x - tipRounding, rect.bottomCenter.y - tipRounding)
    path.quadraticBezierTo(
        rect.bottomCenter.x,
        rect.bottomCenter.y,
        rect.bottomCenter.x + tipRounding,
        rect.bottomCenter.y - tipRounding,
    )
    path.lineTo(rect.topRight.x, rect.topRight.y)
    drawPath(path, color)
}

private fun calculateOffsets(
    points: List<ChartPoint>,
    width: Float,
    height: Float,
    threshold: Float,
    maxValue: Int,
    thresholdRatio: Float,
    horizontalPadding: Float,
): ImmutableList<Offset> {
    // With 5 points and width W, index 2 lands at 0.5W + padding. A single point sits at the
    // padding. Spacing is W/(n-1), which is slightly wider than the per-item width.
    return points.mapIndexed { index, point ->
        Offset(
            (if (points.size > 1) index.toFloat() / (points.size - 1) else 0f) * width + horizontalPadding,
            computeFraction(point.point, threshold, maxValue, thresholdRatio) * height,
        )
    }.toImmutableList()
}

/**
 * Builds the filled area between the line and [bottomY], walking back from the last point
 * until the line crosses [threshold].
 */
private fun createAreaPath(
    offsets: List<Offset>,
    points: List<ChartPoint>,
    width: Float,
    height: Float,
    threshold: Float,
    bottomY: Float,
): Path {
    val path = Path()
    // An empty path draws nothing.
    if (offsets.isEmpty()) return path
    for (index in points.size - 1 downTo 0) {
        val point = points[index]
        val offset = offsets[index]
        // The path is empty only on the first step, at the last point.
        if (path.isEmpty) {
            path.moveTo(offset.x, offset.y)
        }
        if (index < points.size - 1) {
            val nextPoint = points[index + 1]
            val nextOffset = offsets[index + 1]
            // The path runs backward point by point. On the first pass this lineTo has zero
            // length, because the path already starts there.
            path.lineTo(nextOffset.x, nextOffset.y)
            // Because both checks include equality, a value of exactly 150 counts as a crossing
            // with either neighbour. For values 100, 160, 170, the pair 160/170 does not cross,
            // but 100/160 does at index 0.
            if (point.point >= threshold && nextPoint.point <= threshold ||
                point.point <= threshold && nextPoint.point >= threshold
            ) {
                // The path goes to the point where the crossing starts, then to bottomY under the
                // last point. The fill closes it back to the start.
                path.lineTo(offset.x, offset.y)
                path.lineTo(offsets.last().x, bottomY)
                return path
            }
        }
    }
    // No crossing means every point is on one side of the threshold. The path continues to the
    // first point, drops to bottomY, and runs along it to the last point's x.
    val first = offsets.first()
    path.lineTo(first.x, first.y)
    path.lineTo(first.x, bottomY)
    path.lineTo(offsets.last().x, bottomY)
    return path
}
