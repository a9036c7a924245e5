/*
 * Holds the current spotlight target as Compose state. show replaces it with a visible entry, and
 * dismiss keeps the last target but marks it hidden.
 */
package spotlight

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Rect

class SpotlightStateHolder {

    val state = mutableStateOf<SpotlightVisibility?>(null)

    fun dismiss() {
        // Dismissing before any show does nothing.
        val value = state.value ?: return
        state.value = value.copy(
            isVisible = false
        )
    }

    fun show(uiState: SpotlightUIState, rect: Rect?) {
        state.value = SpotlightVisibility(
            uiState = uiState,
            rect = rect,
            isVisible = true
        )
    }
}
