/*
 * A plotted value: x is scaled like columns, y picks a row band, and title and color style its
 * label.
 */
package quadevio.report.composables

import androidx.compose.ui.graphics.Color

data class GraphicPoint(
    val x: Int,
    val y: Float,
    val title: String,
    val color: Color,
)
