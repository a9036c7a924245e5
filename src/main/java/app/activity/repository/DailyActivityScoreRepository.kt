package app.activity.repository

import app.activity.DailyActivityScore
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

/**
 * Daily activity scores, kept locally and synced with the backend's activity streaks.
 * StreakRepository is its implementation.
 */
interface DailyActivityScoreRepository {

    /** The newest stored score, emitted again on every change; null while none is stored. */
    fun observeStreaks(): Flow<DailyActivityScore?>

    suspend fun getLatestStreak(): DailyActivityScore?

    suspend fun saveStreaks(items: List<DailyActivityScore>)

    /** Scores dated from [startDate] to [endDate], both included, oldest first. */
    suspend fun getStreaksBetween(startDate: LocalDate, endDate: LocalDate): List<DailyActivityScore>

    suspend fun uploadStreaks(items: List<DailyActivityScore>)

    suspend fun clearStreaks()

    suspend fun saveStreak(activityScore: DailyActivityScore)

    /** Every stored score, oldest first. */
    suspend fun getAllStreaks(): List<DailyActivityScore>

    /** Fetches every page from the backend and stores it. */
    suspend fun syncStreaks()
}
