/*
 * Holds one tile's id, title and flags; isNew defaults to false.
 */
package app.workout.ui2

data class QuataVioTileUiState(
    val id: String,
    val title: String,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val isNew: Boolean = false,
)
