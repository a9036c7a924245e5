package app.activity.score

import app.activity.DailyActivityScore
import app.activity.repository.ActivityStreakRepository
import app.activity.repository.DailyActivityScoreRepository
import app.coroutines.AppDispatchers
import app.measurement.toStartOfDayMillis
import kotlinx.coroutines.withContext
import java.time.LocalDate

/**
 * Computes and persists daily activity scores and the activity streak.
 */
class ActivityScoreRefresher (
    private val scoreRepository: DailyActivityScoreRepository,
    private val streakRepository: ActivityStreakRepository,
    private val calculateDayActivityMetUseCase: CalculateDayActivityMetUseCase,
    private val getHealthActivitiesWithLocalUseCase: ActivityDayLoader,
    private val calculateDailyActivityScoreUseCase: DailyActivityScoreCalculator,
    private val appDispatchers: AppDispatchers
) {

    /**
     * @param days Number of days before the latest stored score to recalculate.
     */
    suspend fun refreshScores(days: Int): List<DailyActivityScore> = withContext(appDispatchers.defaultDispatcher) {
        val latest = scoreRepository.getLatestStreak()
        val firstDateToUpdate = latest?.date
        // Six extra days give the first recalculated day (index 6) its full 7-day window; indices
        // 0..5 are input only.
        val oldestDateNeeded = firstDateToUpdate?.minusDays((days + 6).toLong())

        val dayMetList = loadHistory(oldestDateNeeded)
        // With no stored score there is nothing to continue, so everything is scored from index 0.
        val allScores = computeScores(dayMetList, firstDateToUpdate == null)

        scoreRepository.saveStreaks(allScores)
        updateStreak(allScores)

        allScores
    }

    /**
     * Decides full vs delta recompute mode and returns rows to persist.
     */
    private suspend fun computeScores(
        dayMetList: List<DayMet>,
        isFirstRun: Boolean,
    ): List<DailyActivityScore> {
        if (isFirstRun) {
            val startIndex = 0
            val initialStreak = 0

            return calculateDailyActivityScoreUseCase.calculateDailyScores(dayMetList, startIndex, initialStreak)
        }

        // Without a day at index 5 there is no stored streak to continue; start at index 6 with streak 0.
        val sevenDaysMet = dayMetList.getOrNull(5) ?: return calculateDailyActivityScoreUseCase.calculateDailyScores(dayMetList, 6, 0)

        val startIndex = 6
        // The stored streak of the day just before the first recalculated day carries the streak
        // into this batch.
        val dailyBeforeWindow = scoreRepository.getStreaksBetween(sevenDaysMet.day, sevenDaysMet.day).firstOrNull()
        val initialStreak = dailyBeforeWindow?.streak ?: 0

        return calculateDailyActivityScoreUseCase.calculateDailyScores(dayMetList, startIndex, initialStreak)
    }

    /**
     * Loads day-level MET history used as score input.
     *
     * Ranges:
     * - First run: last 30 days (cold-start baseline).
     * - Delta run: from oldest-needed date through today.
     */
    private suspend fun loadHistory(oldestDateNeeded: LocalDate?): List<DayMet> {
        // On a first run, 30 days back through today gives 31 days of history.
        val startDateTime = oldestDateNeeded?.atStartOfDay() ?: LocalDate.now().minusDays(30).atStartOfDay()
        val endDate = LocalDate.now()
        // Ends one nanosecond before the next midnight, so the whole of today is included.
        val endTime = endDate.atStartOfDay()
            .plusDays(1)
            .minusNanos(1)

        return getHealthActivitiesWithLocalUseCase.loadActivities(startDateTime, endTime).let { healthActivityLiteList ->
            calculateDayActivityMetUseCase.calculateDayMet(healthActivityLiteList, startDateTime, endTime)
        }
    }

    /**
     * Updates the streak based on the last score.
     *
     * If the last score is below 150, the second to last score is used instead.
     */
    private suspend fun updateStreak(allScores: List<DailyActivityScore>) {
        // The fallback row is used whatever its score; with one row below 150 or no rows, nothing
        // is saved.
        val score = allScores.lastOrNull()?.takeIf { it.score >= 150.0 }
            ?: allScores.getOrNull(allScores.lastIndex - 1)
            ?: return

        streakRepository.saveCount(count = score.streak)
        // The saved date is the date of the chosen row, which may be the day before the last.
        streakRepository.saveTimestamp(score.date.toStartOfDayMillis())
    }


}
