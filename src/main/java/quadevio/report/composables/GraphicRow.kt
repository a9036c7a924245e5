/*
 * Names a horizontal band. Points with y in range are placed inside it, with the range start at
 * the bottom.
 */
package quadevio.report.composables

import kotlin.ranges.ClosedFloatingPointRange as ValueRange

data class GraphicRow(
    val title: String,
    val range: ValueRange<Float>,
)
