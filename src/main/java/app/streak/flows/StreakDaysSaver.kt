/*
 * Writes a list of daily activity scores to the repository in a single saveStreaks call.
 */
package app.streak.flows

import app.activity.DailyActivityScore
import app.activity.repository.DailyActivityScoreRepository

class StreakDaysSaver(private val repository: DailyActivityScoreRepository) {
    suspend fun saveStreakDays(
        days: List<DailyActivityScore>
    ) {
        repository.saveStreaks(days)
    }
}
