package app.activity.repository

import app.activity.ActivityStreak
import kotlinx.coroutines.flow.Flow

/**
 * The current streak count and the day it was counted for, kept in the activity_streaks store.
 * StreakStoreAdapter is its implementation.
 */
interface ActivityStreakRepository {

    /** Null until both the count and its day have been saved. */
    fun observeAll(): Flow<ActivityStreak?>

    suspend fun clearAll()

    suspend fun saveTimestamp(timestamp: Long)

    suspend fun saveCount(count: Int)
}
