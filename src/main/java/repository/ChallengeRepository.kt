package repository

import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

/**
 * The New-Year habit challenge as the app keeps it: whether its accept screen was answered,
 * whether it was skipped or completed, when it was accepted and how many workouts count towards
 * it. DataStoreWorkoutRepository is the implementation.
 */
interface ChallengeRepository {
    suspend fun reset()

    suspend fun clearAll()

    /** The number of workouts done for the challenge, on every change. */
    fun observeEpochMillis(): Flow<Int>

    /** When the challenge was accepted; null while it was not. */
    suspend fun lastUpdated(): LocalDateTime?

    suspend fun markSynced()

    suspend fun loadChallenges(): Boolean

    suspend fun loadStreak(): Boolean

    suspend fun loadGoal(): Boolean

    suspend fun saveProgress()

    suspend fun loadHistory(): Int

    suspend fun saveHistory()

    /** When the challenge was accepted, on every change. */
    fun observeDateTimes(): Flow<LocalDateTime?>
}
