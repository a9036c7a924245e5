/*
 * Holds one chart legend entry, pairing a numeric rawValue with preformatted display strings, a
 * color and a border size.
 */
package app.body

import kotlinx.collections.immutable.ImmutableList
import androidx.compose.ui.graphics.Color
import quadevio.report.composables.QuadeVioWarningUiState
import quadevio.report.composables.ItemSize
import kotlinx.collections.immutable.persistentListOf

/**
 * Only captions and warningUiState have defaults (an empty list and null), so callers may omit
 * both.
 */
data class ChartLegend(
    val rawValue: Double,
    val border: ItemSize,
    val title: String,
    val value: String,
    val color: Color,
    val weight: String,
    val description: String,
    val captions: ImmutableList<String> = persistentListOf(),
    val warningUiState: QuadeVioWarningUiState? = null,
)
