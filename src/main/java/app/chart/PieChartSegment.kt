/*
 * Holds one pie chart slice: its numeric value, colour and display strings.
 */
package app.chart

import androidx.compose.ui.graphics.Color

data class PieChartSegment(
    val value: Float,
    val color: Color,
    val title: String,
    val percent: String,
    val weight: String,
)
