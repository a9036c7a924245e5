/*
 * Holds the rate-us dialog's text and visibility, which are empty and hidden by default.
 */
package ui.ratesus

data class RateUsDialogUiState(
    val title: String = "",
    val description: String = "",
    val isVisible: Boolean = false,
)
