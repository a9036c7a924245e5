package app.body

import Ak.a_2
import Ak.b_2
import androidx.compose.ui.graphics.Color
import quadevio.report.composables.QuadeVioWarningUiState
import quadevio.report.composables.ItemSize

/**
 * rawValue holds the number behind the display text in value; warningUiState defaults to null.
 */
internal data class ChartLegend(
    val rawValue: Double,
    val border: ItemSize,
    val title: String,
    val value: String,
    val color: Color,
    val weight: String,
    val description: String,
    val captions: b_2<String> = a_2.a(),
    val warningUiState: QuadeVioWarningUiState? = null,
)
