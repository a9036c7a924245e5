/*
 * Adapts the StreakPreferences store to ActivityStreakRepository, with every method forwarding
 * straight to one store member and adding no logic of its own.
 */
package streaks.repository

import coach.streak.StreakPreferences
import kotlinx.coroutines.flow.Flow
import app.activity.ActivityStreak
import app.activity.repository.ActivityStreakRepository

class StreakStoreAdapter(private val dataStore: StreakPreferences) :
    ActivityStreakRepository {
    override fun observeAll(): Flow<ActivityStreak?> = dataStore.streakFlow

    override suspend fun clearAll() =
        dataStore.clearStreak()

    override suspend fun saveTimestamp(timestamp: Long) =
        dataStore.saveTimestamp(timestamp)

    /**
     * The count is stored through saveStreak.
     */
    override suspend fun saveCount(count: Int) =
        dataStore.saveStreak(count)
}
