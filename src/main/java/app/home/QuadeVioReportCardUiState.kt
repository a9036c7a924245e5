/*
 * Holds date and weight text and pie chart segments for one report card, kept immutable.
 */
package app.home

import app.chart.PieChartSegment
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class QuadeVioReportCardUiState(
    val date: String = "",
    val weight: String = "",
    val segments: ImmutableList<PieChartSegment> = persistentListOf(),
    val isVisible: Boolean = false
)
