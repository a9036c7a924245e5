package app.activity.score

import app.activity.DailyActivityScore
import java.time.temporal.ChronoUnit

/**
 * Calculates a daily activity score and streak from per-day MET-minutes.
 */
class DailyActivityScoreCalculator {

    /**
     * Computes a linearly-weighted sum of MET-minutes over the days in `from..to`,
     * weighting each day by its distance in days from the day at `to`.
     *
     * @param days Sorted list of daily MET contributions.
     * @param from Index to start the weighted sum from.
     * @param to Index to end the weighted sum to.
     * @return The weighted sum for the given range.
     */
    private fun weightedSum(days: List<DayMet>, from: Int, to: Int): Double {
        // With one row per consecutive day, the weights run 1..n, newest day heaviest, and add up
        // to weightSum, so the result is a weighted average of the window.
        val rangeSize = to - from + 1
        // Example: a 7-day window gives 7*8/2 = 28, so the `to` day weighs 7/28 = 0.25 and the day
        // 6 back weighs 1/28.
        val weightSum = rangeSize * (rangeSize + 1) / 2.0
        val toDay = days[to].day

        return (from..to).sumOf { i ->
            val day = days[i]
            // Zero for the `to` day itself and positive for earlier days, so the `to` day gets the
            // largest weight.
            val daysBack = ChronoUnit.DAYS.between(day.day, toDay)
            ((rangeSize - daysBack) / weightSum) * day.metMinutes
        }
    }

    /**
     * Builds daily activity score rows from a sorted per-day MET history.
     *
     * @param days Sorted per-day MET values used as scoring input.
     * @param firstEligibleIndex First index of `days` that is emitted as a row. Earlier days are only used as
     * input for the weighted sums.
     * @param initialStreak Streak continuation used to continue an existing streak across batches.
     * @return Newly computed daily score rows for indices in range `firstEligibleIndex..days.lastIndex`, in day order.
     */
    fun calculateDailyScores(days: List<DayMet>, firstEligibleIndex: Int, initialStreak: Int): List<DailyActivityScore> {
        // Only moves forward: each step takes the later of this and index-6.
        var windowStart = 0
        val scores = mutableListOf<DailyActivityScore>()

        // An empty list is returned when firstEligibleIndex is past the last index.
        for (index in firstEligibleIndex..days.lastIndex) {
            val day = days[index]
            val previousScore = scores.lastOrNull()
            // The first emitted row continues from initialStreak; later rows continue from the row
            // before.
            val streakBase = previousScore?.streak ?: initialStreak

            // The window covers at most the last 7 days and never reaches back before the current window start.
            val minWindowStart = (index - 6).coerceAtLeast(windowStart)
            windowStart = when {
                // A streak starting on this day restarts the window here; when scoring from index 0,
                // only once the window start has reached index 6.
                (firstEligibleIndex != 0 || minWindowStart >= 6) && day.metMinutes >= 150.0 && streakBase == 0 -> index
                else -> minWindowStart // no change
            }

            val score = weightedSum(days, windowStart, index)
            // Any day scoring below 150 resets the streak to 0.
            val streak = if (score >= 150.0) streakBase + 1 else 0

            scores += DailyActivityScore(day.day, score, streak, day.metMinutes)
        }
        return scores
    }
}
