/*
 * Groups a chart's header, its category and category color, an immutable segment list and value
 * texts. The type only carries data.
 */
package quadevio.report.composables

import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList

data class LinearChart(
    val header: String,
    val category: String,
    val categoryColor: Color,
    val segments: ImmutableList<LinearChartSegment>,
    val currentValue: String,
    val description: String,
    val currentValueWithUnits: String,
)
