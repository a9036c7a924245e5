/*
 * Holds everything GoalGraphScreen draws; the defaults are empty text, zero progress and no image.
 */
package app.onboarding4

data class GoalGraphUiState(
    val progress: Float = 0f,
    val title: String = "",
    val description: String = "",
    val highlightText: String = "",
    val highlightColor: Long = 0L,
    val image: Int = 0,
)
