/*
 * Holds every value the streak card displays. The mapper changes it only by copying, so each
 * update leaves earlier instances unchanged.
 */
package streakcard

/**
 * Visual state for the home screen activity streak card.
 */
data class ActivityStreakCardUiState(
    val streak: Int = 0,
    val subtitle: String = "",
    val progressCaption: String = "",
    val captionTitle: String = "",
    val captionDescription: String = "",
    val score: Int = 0,
    val minProgressValue: Int = 150,
    val maxProgressValue: Int = 450,
    val isConnectHealthVisible: Boolean = false,
) {
    /**
     * With the default minimum of 150, a score of 150 counts as complete and 149 does not.
     */
    val isProgressComplete: Boolean
        get() = score >= minProgressValue
}
