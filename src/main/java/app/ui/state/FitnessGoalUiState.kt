/*
 * Immutable data for one fitness goal: its index, two texts and an image integer.
 */
package app.ui.state

public data class FitnessGoalUiState(
    public val index: Int,
    public val title: String,
    public val description: String,
    public val image: Int,
)
