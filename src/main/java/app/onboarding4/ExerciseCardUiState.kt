/*
 * Holds a card's title text and its image as an Int.
 */
package app.onboarding4

data class ExerciseCardUiState(
    val title: String,
    val image: Int,
)
