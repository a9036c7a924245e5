/*
 * State for the injuries step: progress, whether Next is enabled, and the selectable rows.
 */
package app.onboarding4

data class InjuriesUiState(
    val progress: Float,
    val isNextEnabled: Boolean,
    val items: List<InjuryItemUiState>
)
