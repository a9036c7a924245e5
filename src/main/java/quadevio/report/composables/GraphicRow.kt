package quadevio.report.composables

import ranges.ValueRange

/**
 * Title with its value range. Both fields take part in data class equality.
 */
internal data class GraphicRow(
    val title: String,
    val range: ValueRange<Float>,
)
