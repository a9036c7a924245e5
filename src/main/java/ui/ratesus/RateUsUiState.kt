/*
 * Groups both dialog states with the review-launch and dismissal flags, which default to hidden
 * and off.
 */
package ui.ratesus

data class RateUsUiState(
    val dialog: RateUsDialogUiState = RateUsDialogUiState(),
    val starsDialog: RateUsStarsDialogUiState = RateUsStarsDialogUiState(),
    val launchReviewFlow: Boolean = false,
    val isDismissed: Boolean = false
)
