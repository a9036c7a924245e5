/*
 * One selectable rating point as drawn: color, name, selection flag.
 */
package app.prirerix

import androidx.compose.ui.graphics.Color

data class PrireRixPointUiState(
    val color: Color,
    val name: String,
    val isSelected: Boolean,
)
