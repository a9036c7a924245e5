/*
 * Reads the latest streak score from the repository, compares it with the previous score passed
 * in, and dispatches a StreakDailyStatusEvent only when the streak or the score has changed. The
 * event carries the latest streak, the score as an Int, a performance status split at 150 points,
 * and the milestones reached between the two streaks, which rangesBetween computes from the same
 * pair of scores.
 */
package app.streak.analytics2

import analytics.core.EventDispatcher
import app.activity.DailyActivityScore
import app.activity.repository.DailyActivityScoreRepository
import app.analytics.events.StreakDailyStatusEvent
import app.analytics.model.DurationDays
import app.analytics.model.PerformanceStatus
import logging.Logger

/**
 * Sends the latest daily streak status to analytics.
 */
class StreakStatusSender(
    private val analytics: EventDispatcher,
    private val dailyActivityScoreRepository: DailyActivityScoreRepository
) {

    /**
     * Collects the milestones whose day count lies in prevStreak+1..currentStreak, in enum order,
     * and treats a null score as streak 0. For prev 4 and current 10 it returns DAYS_5, DAYS_7 and
     * DAYS_10; when current is not above prev, the range is empty.
     */
    private fun rangesBetween(prev: DailyActivityScore?, current: DailyActivityScore?): List<DurationDays> {
        val prevStreak = prev?.streak ?: 0
        val currentStreak = current?.streak ?: 0
        val result = mutableListOf<DurationDays>()

        for (range in DurationDays.entries) {
            // The when has no else branch, so every new enum constant needs a branch here.
            val rangeValue = when (range) {
                DurationDays.UNDEFINED -> -1
                DurationDays.DAYS_1 -> 1
                DurationDays.DAYS_5 -> 5
                DurationDays.DAYS_7 -> 7
                DurationDays.DAYS_10 -> 10
                DurationDays.DAYS_15 -> 15
                DurationDays.DAYS_30 -> 30
                DurationDays.DAYS_50 -> 50
                DurationDays.DAYS_75 -> 75
                DurationDays.DAYS_100 -> 100
                DurationDays.DAYS_150 -> 150
                DurationDays.DAYS_200 -> 200
                DurationDays.DAYS_300 -> 300
                DurationDays.DAYS_365 -> 365
                DurationDays.DAYS_400 -> 400
                DurationDays.DAYS_500 -> 500
                DurationDays.DAYS_600 -> 600
                DurationDays.DAYS_700 -> 700
                DurationDays.DAYS_800 -> 800
                DurationDays.DAYS_900 -> 900
                DurationDays.DAYS_1000 -> 1000
            }
            if (rangeValue in (prevStreak + 1)..currentStreak) {
                result.add(range)
            }
        }

        return result
    }

    suspend fun sendStreakStatus(prev: DailyActivityScore?) {
        val latestScore = dailyActivityScoreRepository.getLatestStreak()

        // When both values are null on each side, the two sides compare equal and nothing is sent.
        if (prev?.streak == latestScore?.streak && prev?.score == latestScore?.score) {
            Logger.instance.log("Skipping send StreakDailyStatus event, it's the same as the previous one")
            return
        }

        val streak = latestScore?.streak ?: 0
        val score = latestScore?.score?.toInt() ?: 0

        // A score of 150 gives HEALTHY and 149 gives UNDERPERFORMING.
        val performance = if (score >= 150) {
            PerformanceStatus.HEALTHY
        } else {
            PerformanceStatus.UNDERPERFORMING
        }

        val event = StreakDailyStatusEvent(
            daysActive = streak,
            streakPoints = score,
            activityMeter = performance,
            milestones = rangesBetween(prev, latestScore)
        )

        analytics.dispatch(event)
    }
}
