/*
 * Pairs a spotlight with its target rect. The overlay shows only when the spotlight is visible and
 * has a rect.
 */
package spotlight

import androidx.compose.ui.geometry.Rect

data class SpotlightVisibility(
    val uiState: SpotlightUIState,
    val rect: Rect?,
    val isVisible: Boolean
)
