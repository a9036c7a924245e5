/*
 * One injury row: its id, which is sent back on tap, plus its label and selection flag.
 */
package app.onboarding4

data class InjuryItemUiState(
    val id: String,
    val title: String,
    val isSelected: Boolean
)
