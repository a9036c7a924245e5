/*
 * Turns daily activity scores and a streak count into share cards. It builds a progress card from
 * the first score, followed by a chart card covering every score. An empty score list yields no
 * cards at all.
 */
package app.streaks.share

import app.activity.DailyActivityScore
import app.measurement.ResourceProvider
import app.streaks.ChartPoint
import streaks.StreakIcons
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

class StreakChartMapper(
    private val resourceProvider: ResourceProvider,
) {
    fun buildChart(
        scores: List<DailyActivityScore>,
        streak: Int,
    ): ImmutableList<ShareStreakState> {
        // The first element is treated as today's score, so callers are expected to put today
        // first.
        val todayData = scores.firstOrNull() ?: return persistentListOf()
        // The displayed score is truncated but the caption test uses the raw double. For example,
        // 149.9 shows as 149 with the low caption, while exactly 150.0 gets the high caption.
        val progress = ShareStreakState.Progress(
            score = todayData.score.toInt(),
            streak = streak,
            caption = resourceProvider.getString(
                if (todayData.score >= 150.0)
                    StreakIcons.highScoreCaption
                else
                    StreakIcons.lowScoreCaption,
            ),
        )
        // Each point's month is the short name in the device's default locale. For example, a
        // score dated 5 March becomes "Mar" with day 5 in English.
        val points = scores.map { score ->
            ChartPoint(
                point = score.score.toInt(),
                month = score.date.month.getDisplayName(
                    TextStyle.SHORT,
                    Locale.getDefault(),
                ),
                day = score.date.dayOfMonth,
            )
        }.toImmutableList()
        return persistentListOf(
            progress,
            ShareStreakState.Chart(
                points = points,
                streak = streak,
            ),
        )
    }
}
