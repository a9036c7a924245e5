/*
 * Loads stored daily activity scores from `days` days ago through tomorrow. It then pads the edges
 * with date-only score objects before the first and after the last stored day. Gaps between stored
 * days are left unfilled.
 */
package app.streak.flows

import app.activity.DailyActivityScore
import app.activity.repository.DailyActivityScoreRepository
import app.measurement.datesInRange
import java.time.LocalDate
import java.util.LinkedList

class DailyStatsLoader(private val repository: DailyActivityScoreRepository) {
    suspend fun loadDailyStats(
        days: Long
    ): List<DailyActivityScore> {
        val startDate = LocalDate.now().minusDays(days)
        val endDate = LocalDate.now().plusDays(1)
        val stats = LinkedList<DailyActivityScore>()
        // An empty result skips both padding steps and returns an empty list.
        stats.addAll(repository.getStreaksBetween(startDate, endDate))
        // Pad the days before the first stored score with empty entries
        stats.firstOrNull()?.let { firstStat ->
            val startIncomplete = startDate..firstStat.date.minusDays(1)
            // A one-day gap has equal start and end, so it is skipped. With days = 7 and today T,
            // a first score at T-3 pads T-7..T-4, and one at T-6 pads nothing.
            if (startIncomplete.start != startIncomplete.endInclusive && startIncomplete.isEmpty().not()) {
                startIncomplete.datesInRange()
                    .map { date ->
                        DailyActivityScore(
                            date = date,
                        )
                    }
                    .let { stats.addAll(0, it) }
            }
        }
        // Pad the days after the last stored score with empty entries
        stats.lastOrNull()?.let { lastStat ->
            val endIncomplete = lastStat.date.plusDays(1)..endDate
            // If the last score is dated today, the range is T+1..T+1 and nothing is appended. If
            // it is dated T-2, the range T-1..T+1 is appended.
            if (endIncomplete.start != endIncomplete.endInclusive && endIncomplete.isEmpty().not()) {
                endIncomplete.datesInRange()
                    .map { date ->
                        DailyActivityScore(
                            date = date,
                        )
                    }
                    .let { stats.addAll(it) }
            }
        }
        return stats
    }
}
