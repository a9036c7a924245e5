/*
 * Bundles the rows, columns and points of one goals chart as immutable lists.
 */
package app.body

import kotlinx.collections.immutable.ImmutableList
import quadevio.report.composables.GraphicColumn
import quadevio.report.composables.GraphicPoint
import quadevio.report.composables.GraphicRow

data class BodyGoalsGraphic(
    val rows: ImmutableList<GraphicRow>,
    val columns: ImmutableList<GraphicColumn>,
    val points: ImmutableList<GraphicPoint>
)
