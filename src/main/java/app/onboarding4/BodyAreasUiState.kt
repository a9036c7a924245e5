/*
 * Holds the body-area screen's progress, two item columns, body image and Next state.
 */
package app.onboarding4

data class BodyAreasUiState(
    val progress: Float,
    val leftItems: List<BodyItemAreaUiState>,
    val rightItems: List<BodyItemAreaUiState>,
    val image: Int,
    val isNextEnabled: Boolean
)
