/*
 * Holds the texts and both background colours that QuadeVioWarning draws unchanged.
 */
package quadevio.report.composables

import androidx.compose.ui.graphics.Color

data class QuadeVioWarningUiState(
    val title: String,
    val description: String,
    val captionTitle: String,
    val captionBgColor: Color,
    val cardBgColor: Color,
)
