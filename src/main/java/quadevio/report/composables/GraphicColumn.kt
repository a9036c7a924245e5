/*
 * Holds a column's title and the integer x that GoalsGraphic scales to a vertical line.
 */
package quadevio.report.composables

data class GraphicColumn(
    val title: String,
    val x: Int
)
