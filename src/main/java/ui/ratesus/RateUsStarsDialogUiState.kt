/*
 * Star rating dialog state, which defaults to zero stars, none chosen, and hidden.
 */
package ui.ratesus

data class RateUsStarsDialogUiState(
    val starsCount: Int = 0,
    val selectedStars: Int = 0,
    val isVisible: Boolean = false
)
