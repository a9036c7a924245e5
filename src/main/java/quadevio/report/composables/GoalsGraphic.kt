/*
 * Draws a goals chart on a Canvas from the rows, columns and points of a BodyGoalsGraphic. Row
 * titles are stacked down the left edge, each with a horizontal grid line under it. Columns become
 * vertical lines with their titles along the bottom strip. Each point is placed by scaling its x
 * and by positioning its y inside the band of the row whose range holds it. Drawing runs in
 * layers: grid, then connecting lines, then point markers and labels, so each layer paints over
 * the one before.
 */
package quadevio.report.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import app.body.BodyGoalsGraphic
import app.theme.ThemeAccessor
import utils.dpToPx

@Composable
fun GoalsGraphic(
    modifier: Modifier = Modifier,
    graphic: BodyGoalsGraphic,
) {
    val rows = graphic.rows
    val columns = graphic.columns
    val points = graphic.points

    val textMeasurer = rememberTextMeasurer()
    val color = ThemeAccessor.colors.gridLine
    val background = ThemeAccessor.colors.graphicBackground
    val textStyle = ThemeAccessor.typography.caption

    // These fixed sizes are converted to pixels once, outside the draw lambda, and the draw code
    // works only in pixels.
    val startOffset = 113.dp.dpToPx()
    val horizontalTailWidth = 34.dp.dpToPx()
    val bottomPadding = 32.dp.dpToPx()
    val strokeWidth = 2.dp.dpToPx()
    val pointWidth = 5.dp.dpToPx()
    val textPadding = 2.dp.dpToPx()
    val textVerticalPadding = 4.dp.dpToPx()
    val textHorizontalPadding = 8.dp.dpToPx()
    val labelMargin = 8.dp.dpToPx()
    val roundedCornerRadius = 48.dp.dpToPx()
    // The caption style measured on empty text gives the reference title height used to space
    // every row band.
    val defaultTextMeasure = textMeasurer.measure(
        text = "",
        style = textStyle
    )

    // The background is applied before the padding, so it fills the whole area while the Canvas
    // `size` is the inner area, 24.dp smaller on each side.
    Canvas(
        modifier = modifier
            .background(background)
            .padding(24.dp)
    ) {
        // Plot width between the title gutter and the right tail. For example, width 600 with
        // offsets 150 and 50 gives 400.
        val canvasWidth = size.width - startOffset - horizontalTailWidth
        val canvasHeight = size.height

        // The height above the bottom label strip is split into rows.size + 1 equal slots, so one
        // slot is left empty below the last row.
        val yAxisMargin = (canvasHeight - bottomPadding) / (rows.size + 1)
        // Vertical padding that centres a reference-height title inside one slot. For example, a
        // slot of 92 with text height 20 gives padding 36 above and 36 below.
        val yAxisPadding = (yAxisMargin - defaultTextMeasure.size.height) / 2

        var initialY = 0f
        rows.forEach { row ->
            val measuredText = textMeasurer.measure(
                text = row.title,
                style = textStyle
            )

            val offset = Offset(0f, initialY + yAxisPadding)

            drawText(
                textMeasurer = textMeasurer,
                text = row.title,
                topLeft = offset,
                style = textStyle
            )

            // The next row starts on this grid line, so each band is textHeight + 2 * yAxisPadding
            // tall.
            initialY = offset.y + measuredText.size.height + yAxisPadding
            drawLine(
                color = color,
                start = Offset(0f, initialY),
                end = Offset(size.width, initialY)
            )
        }

        // An empty column list gives an xMax of 0.
        val xMax = columns.maxOfOrNull { it.x } ?: 0
        // The largest column x maps to the right end of the plot width. For example, xMax 8 with
        // width 400 gives a scale of 50, so x = 4 lands at 200 + startOffset. Points use the same
        // scale even when their x is beyond xMax.
        val xScale = if (xMax == 0) 0f else canvasWidth / xMax.toFloat()
        val effectiveCanvasHeight = canvasHeight - bottomPadding

        columns.forEach { column ->
            drawLine(
                color = color,
                start = Offset(column.x * xScale + startOffset, 0f),
                end = Offset(column.x * xScale + startOffset, effectiveCanvasHeight)
            )
            val measuredText = textMeasurer.measure(
                text = column.title,
                style = textStyle
            )
            drawText(
                textMeasurer = textMeasurer,
                text = column.title,
                topLeft = Offset(
                    column.x * xScale + startOffset - measuredText.size.width / 2,
                    canvasHeight - measuredText.size.height
                ),
                style = textStyle
            )
        }

        val pointsInPixels = points.map {
            // Each point's y must lie in some row's range. Otherwise `first` throws
            // NoSuchElementException.
            val row = rows.first { row -> it.y in row.range }
            val textHeight = textMeasurer.measure(text = row.title, style = textStyle).size.height
            // The band height is rebuilt the same way the row loop above builds it, so the point
            // lines up with that row's grid lines.
            val height = textHeight + 2 * yAxisPadding
            val rowIndex = rows.indexOf(row)

            // The band top is rowIndex times this row's own band height. It matches the drawn grid
            // when all titles measure the same height.
            val rowTop = rowIndex * height
            val rowBottom = rowTop + height

            // Position inside the row band: range start at the bottom, range end at the top
            val norm =
                (it.y - row.range.start) / (row.range.endInclusive - row.range.start).toFloat()
            // For a range of 10..20 and y = 15, norm is 0.5 and the point sits halfway between the
            // band's bottom and top.
            val y = rowBottom - norm * (rowBottom - rowTop)

            it.x * xScale + startOffset to y
        }

        // Consecutive points are joined in list order. This draws nothing for fewer than two
        // points.
        pointsInPixels.zipWithNext().forEach { (start, end) ->
            drawLine(
                color = Color.Black,
                start = Offset(start.first, start.second),
                end = Offset(end.first, end.second),
                strokeWidth = strokeWidth
            )
        }
        // A single point has no neighbour to join, so a flat line is drawn from it to the right
        // edge instead.
        if (pointsInPixels.size == 1) {
            val onlyPoint = pointsInPixels.first()
            drawLine(
                color = Color.Black,
                start = Offset(onlyPoint.first, onlyPoint.second),
                end = Offset(size.width, onlyPoint.second),
                strokeWidth = strokeWidth
            )
        }

        // `map` keeps order, so index pairs each point with its pixel position.
        points.forEachIndexed { index, point ->
            val (ptx, pty) = pointsInPixels[index]
            // A background-coloured disc 1.3 times the marker radius cuts the lines short around
            // the marker.
            drawCircle(
                color = background,
                radius = pointWidth * 1.3f,
                center = Offset(ptx, pty)
            )
            drawCircle(
                color = point.color,
                radius = pointWidth,
                center = Offset(ptx, pty)
            )
            val measuredText = textMeasurer.measure(
                text = point.title,
                style = textStyle
            )

            // Matches ptx minus half the label width, which centres the label under the point.
            val topLeftX = point.x * xScale + startOffset - measuredText.size.width / 2

            // Outer rounded rect acts as a border around the label
            drawRoundRect(
                color = background,
                topLeft = Offset(
                    topLeftX - textHorizontalPadding - textPadding,
                    pty + textVerticalPadding + labelMargin - textPadding
                ),
                size = Size(
                    width = measuredText.size.width + textHorizontalPadding * 2 + textPadding * 2,
                    height = measuredText.size.height + textVerticalPadding * 2 + textPadding * 2
                ),
                cornerRadius = CornerRadius(roundedCornerRadius)
            )

            drawRoundRect(
                color = point.color,
                topLeft = Offset(
                    topLeftX - textHorizontalPadding,
                    pty + textVerticalPadding + labelMargin
                ),
                size = Size(
                    width = measuredText.size.width + textHorizontalPadding * 2,
                    height = measuredText.size.height + textVerticalPadding * 2
                ),
                cornerRadius = CornerRadius(roundedCornerRadius)
            )

            // The text sits textVerticalPadding inside the pill, whose top is at pty +
            // textVerticalPadding + labelMargin.
            drawText(
                textMeasurer = textMeasurer,
                text = point.title,
                topLeft = Offset(topLeftX, pty + 2 * textVerticalPadding + labelMargin),
                style = textStyle.copy(color = Color.White)
            )
        }
    }
}
