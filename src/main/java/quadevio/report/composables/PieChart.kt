/*
 * Draws a ring chart on a fixed-height canvas, with one arc for each legend entry and that entry's
 * value text in a colored pill just outside the arc. Entries are walked in list order with a
 * running start angle, so each slice begins where the previous one ended and the slices go
 * clockwise from the top. The two private helpers shift each label anchor by the measured text
 * size, keeping labels on the left half and lower half clear of the ring. One paint and one bounds
 * rect are reused for every entry.
 */
package quadevio.report.composables

import android.graphics.Paint
import android.graphics.Rect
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
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.body.ChartLegend
import app.dimens.sdp
import app.dimens.ssp
import utils.dpToPx
import kotlinx.collections.immutable.ImmutableList
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

@Composable
internal fun drawPieChart(modifier: Modifier = Modifier, chartLegend: ImmutableList<ChartLegend>) {
    val radius = 87.dp.dpToPx()
    val labelOffset = 20.dp.dpToPx()

    val context = LocalContext.current

    // The box size comes from the largest sizeDp among the ItemSize entries, so it is the same for
    // every slice.
    val largestItem = ItemSize.entries.maxBy { it.sizeDp }
    val maxWidth = largestItem.sizeDp.dp

    val size = maxWidth.dpToPx()
    val padding = context.sdp(16f)
    val textPadding = context.sdp(8f)
    // The paint is remembered across recompositions, and it both measures and draws each label, so
    // the measured bounds match the drawn text.
    val textPaint = remember {
        Paint().apply {
            color = Color.White.toArgb()
            textSize = context.ssp(16f)
        }
    }

    val strokeWidth = 16.dp.dpToPx()
    val textBounds = Rect()

    // startAngle begins at -90, which is twelve o'clock because angles grow clockwise from three
    // o'clock. Each rawValue is read as a percent of the circle, so a value of 25 sweeps 90
    // degrees.
    Canvas(
        modifier = modifier
            .height(175.dp)
            .fillMaxWidth(),
        onDraw = {
            var startAngle = -90f
            chartLegend.forEachIndexed { index, entry ->
                val sweepAngleEx = (360f * entry.rawValue / 100f).toFloat()
                val borderSize = entry.border.sizeDp.dp.toPx()
                // Subtracting borderSize keeps the stroke's outer edge at radius + size/2 for
                // every entry. Half the rect is radius + (size - borderSize)/2, and the stroke
                // adds borderSize/2 outward, so a thicker border grows inward only.
                val boxSize = size - borderSize

                val rect = androidx.compose.ui.geometry.Rect(
                    (this.size.width - strokeWidth) / 2f - radius - (boxSize / 2),
                    this.size.height / 2f - radius - (boxSize / 2),
                    (this.size.width - strokeWidth) / 2f + radius + (boxSize / 2),
                    this.size.height / 2f + radius + (boxSize / 2)
                )

                val path = Path()
                path.addArc(rect, startAngle, sweepAngleEx)
                drawPath(
                    path = path,
                    color = entry.color,
                    style = Stroke(width = borderSize)
                )

                // Calculate label position and angle
                val labelAngle = startAngle + sweepAngleEx / 2

                // Measure the label text before it is used for the offset
                textPaint.getTextBounds(
                    entry.value,
                    0,
                    entry.value.length,
                    textBounds
                )

                // Calculate label position with offset
                val labelRadius = rect.height / 2f + borderSize / 2 + labelOffset
                // The anchor sits labelOffset beyond the stroke's outer edge along the slice's
                // middle angle. Degrees are converted to radians for cos and sin, and a positive
                // sine points down on the canvas.
                val labelX1 =
                    rect.center.x + labelRadius * cos(PI * labelAngle / 180) + labelOffsetX(
                        textBounds,
                        labelAngle
                    )
                val labelY1 =
                    rect.center.y + labelRadius * sin(PI * labelAngle / 180) + labelOffsetY(
                        textBounds,
                        labelAngle
                    )

                // Draw label text with background
                val bgHeight = textBounds.height().toFloat() + textPadding * 2
                val bgWidth = textBounds.width().toFloat() + padding * 2

                // A label is hidden only when its value is under 7 and within 5 of the previous
                // entry's value. The first entry compares against Double.MAX_VALUE, so it always
                // shows. For example, a previous value of 6 with a current value of 4 hides the
                // label, while a current value of 8 shows it.
                val previousItem = chartLegend.getOrNull(index - 1)

                val previousValue = previousItem?.rawValue ?: Double.MAX_VALUE
                val isDiffEnough = (abs(entry.rawValue - previousValue) >= 5)
                val isValueTooSmall = entry.rawValue < 7

                if (!isValueTooSmall || isDiffEnough) {
                    // The pill starts padding to the left of the text and textPadding above its
                    // top. drawText's y is the baseline, and the text rises textBounds.height
                    // above it.
                    drawRoundRect(
                        color = entry.color,
                        topLeft = Offset(
                            labelX1.toFloat() - (bgWidth - textBounds.width()) / 2f,
                            labelY1.toFloat() - textBounds.height() - (bgHeight - textBounds.height()) / 2f
                        ),
                        size = Size(bgWidth, bgHeight),
                        cornerRadius = CornerRadius(1000f)
                    )

                    drawContext.canvas.nativeCanvas.drawText(
                        entry.value,
                        labelX1.toFloat(),
                        labelY1.toFloat(),
                        textPaint
                    )
                }

                startAngle += sweepAngleEx
            }
        }
    )
}

/**
 * A middle angle from 90 to 270 degrees puts the label on the left half, so the text shifts left
 * by its width and ends at the anchor. The ranges are checked in order, so a boundary value such
 * as 90 takes the first range it matches.
 */
private fun labelOffsetX(textBounds: Rect, angle: Float): Int {
    return when (angle) {
        in -90f..0f       -> 0
        in 0f..90f        -> 0
        in 90f..180f      -> -textBounds.width()
        in 180f..270f     -> -textBounds.width()
        else              -> 0
    }
}

/**
 * In the lower half, from 0 to 180 degrees, the label drops by the text height, so the top of the
 * text, not its baseline, meets the anchor.
 */
private fun labelOffsetY(textBounds: Rect, angle: Float): Int {
    return when (angle) {
        in -90f..0f       -> 0
        in 0f..90f        -> textBounds.height()
        in 90f..180f      -> textBounds.height()
        in 180f..270f     -> 0
        else              -> 0
    }
}
