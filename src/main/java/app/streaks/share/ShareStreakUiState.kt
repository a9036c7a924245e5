/*
 * Holds the ordered list of share cards that the screen's pager shows, empty by default.
 */
package app.streaks.share

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class ShareStreakUiState(
    val cards: ImmutableList<ShareStreakState> = persistentListOf(),
)
