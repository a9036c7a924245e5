/*
 * Drawing attributes of one parsed path: optional fill and stroke colors, their alphas, the stroke
 * shape, the fill rule and the path commands. The loader copies all of these except the two alphas
 * into its ImageVector.
 */
package app.muscle

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp

data class VectorPath(
    val fill: Color?,
    val strokeColor: Color?,
    val strokeAlpha: Float,
    val fillAlpha: Float,
    val strokeLineWidth: Dp,
    val strokeLineCap: StrokeCap,
    val strokeLineJoin: StrokeJoin,
    val strokeLineMiter: Float,
    val fillType: PathFillType,
    val nodes: List<PathNode>,
)
