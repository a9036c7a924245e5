/*
 * Immutable row state: title, duration text and a selection flag.
 */
package fitness.ui.state

data class DurationUiState(
    val title: String,
    val duration: String,
    val isSelected: Boolean
)
