/*
 * Holds one exercise's display values: repeats text and two image integers.
 */
package app.ui.state

public data class ExerciseUiState(
    public val repeats: String,
    public val image: Int,
    public val musclesImage: Int,
)
