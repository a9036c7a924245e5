/*
 * Immutable data for one selectable image tile; disabled is off unless set.
 */
package app.workout.ui2

data class QuataVioTileImageUiState(
    val id: String,
    val title: String,
    val image: Int,
    val isSelected: Boolean,
    val isDisabled: Boolean = false
)
