/*
 * Pairs workout type, duration and frequency text with a shared summary value.
 */
package app.body

import app.quadevio.QuadeVioSummary

data class QuadeVioFitnessSummaryUiState(
    val typeOfWorkouts: String,
    val duration: String,
    val frequency: String,
    val summary: QuadeVioSummary
)
