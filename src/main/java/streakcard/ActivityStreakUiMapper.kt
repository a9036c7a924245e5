/*
 * Builds new card states from old ones with copy, with string resources resolved through
 * ResourceProvider. withProgress sets only the score and its caption. withHealthStatus sets the
 * streak, the three status texts and the button flag. Because the two touch separate fields, they
 * can be applied in either order without overwriting each other.
 */
package streakcard

import app.measurement.ResourceProvider
import streaks.StreakIcons

class ActivityStreakUiMapper(private val resourceProvider: ResourceProvider) {
    /**
     * Updates progress caption and score while preserving the rest of the state.
     */
    fun withProgress(
        state: ActivityStreakCardUiState,
        progress: Int,
    ) = state.copy(
        progressCaption = resourceProvider.getString(
            if (progress >= 150) {
                StreakIcons.captionAboveTarget
            } else {
                StreakIcons.captionBelowTarget
            },
        ),
        score = progress,
    )

    /**
     * Applies streak and health connection state to the card texts and visibility.
     */
    fun withHealthStatus(
        state: ActivityStreakCardUiState,
        streak: Int,
        showConnectButton: Boolean,
        isHealthConnected: Boolean,
    ): ActivityStreakCardUiState {
        // Streak and connection state choose one of four statuses. A negative streak matches none
        // of the first three branches, so it lands in the last one whatever the connection state.
        val status = when {
            streak > 0 && isHealthConnected -> Navigator.HEALTH_CONNECTED
            streak > 0 && !isHealthConnected -> Navigator.HEALTH_DISCONNECTED
            streak == 0 && isHealthConnected -> Navigator.UNDERPERFORMING_CONNECTED
            else -> Navigator.UNDERPERFORMING_DISCONNECTED
        }

        return state.copy(
            streak = streak,
            subtitle = resourceProvider.getString(status.subtitleRes),
            captionTitle = resourceProvider.getString(status.captionTitleRes),
            captionDescription = resourceProvider.getString(status.captionDescriptionRes),
            isConnectHealthVisible = !isHealthConnected && showConnectButton,
        )
    }
}
