package app.body

import kotlinx.collections.immutable.ImmutableList

/**
 * The report's body composition section: one legend entry per body component, which the pie chart
 * and the detailed legend both draw.
 */
data class BodyCompositionState(
    val chartLegends: ImmutableList<ChartLegend>
)
