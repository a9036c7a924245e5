package quadevio.report.composables

/**
 * Label and integer position. Data class equality compares both fields.
 */
internal data class GraphicColumn(
    val title: String,
    val x: Int
)
