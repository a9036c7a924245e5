/*
 * Holds the screen's progress and rows; both default to empty.
 */
package app.onboarding4

data class BodyTypeUiState(
    val progress: Float = 0f,
    val items: List<BodyTypeItemUiState> = listOf()
)
