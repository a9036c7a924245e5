/*
 * One segment of a LinearChart, described by title and color, with an isCurrent flag and a
 * pointOffset value.
 */
package quadevio.report.composables

import androidx.compose.ui.graphics.Color

data class LinearChartSegment(
    val title: String,
    val color: Color,
    val isCurrent: Boolean,
    val pointOffset: Float,
)
