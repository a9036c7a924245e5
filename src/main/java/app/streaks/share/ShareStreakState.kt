/*
 * Models the two share cards: today's score with a caption, and a chart of daily points, each
 * carrying the streak.
 */
package app.streaks.share

import app.streaks.ChartPoint
import kotlinx.collections.immutable.ImmutableList

sealed class ShareStreakState {
    data class Progress(
        val score: Int,
        val streak: Int,
        val caption: String,
    ) : ShareStreakState()

    data class Chart(
        val points: ImmutableList<ChartPoint>,
        val streak: Int,
    ) : ShareStreakState()
}
