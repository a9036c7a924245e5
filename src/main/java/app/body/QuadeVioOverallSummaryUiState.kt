/*
 * Overall summary state: a title, shared summary and a drawable resource id for its image.
 */
package app.body

import androidx.annotation.DrawableRes
import app.quadevio.QuadeVioSummary

data class QuadeVioOverallSummaryUiState(
    val title: String,
    val summary: QuadeVioSummary,
    @DrawableRes val image: Int
)
