/*
 * Immutable title and duration, with isStarted false unless set.
 */
package fitness.ui.state

data class AdjustmentProgressUiState(
    val title: String,
    val duration: Int,
    val isStarted: Boolean = false
)
