/*
 * Index values as display strings, a marathon count kept as an integer, and lean and fat mass
 * charts.
 */
package app.body

import quadevio.report.composables.LinearChart

data class QuadeVioIndexesUiState(
    val kcalPd: String,
    val kcalPw: String,
    val restingMetabolicRatePY: String,
    val numMarathons: Int,
    val leanMassChart: LinearChart,
    val fatMassChart: LinearChart
)
