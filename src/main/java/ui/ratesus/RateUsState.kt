/*
 * Tracks rate-us flow flags, starting with the first dialog shown and five stars preselected.
 */
package ui.ratesus

data class RateUsState(
    val name: String = "",
    val isDialogVisible: Boolean = true,
    val isStarsDialogVisible: Boolean = false,
    val launchReviewFlow: Boolean = false,
    val isDismissed: Boolean = false,
    val selectedStars: Int = 5
)
