/*
 * Stores the New-Year challenge state in one preferences file. That state is three flags (accept
 * screen shown, skipped, completed), the accepted start time and a completed-workout count. The
 * loaders take one snapshot with first(), and the two observe functions stream every change.
 */
package datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * A top-level delegate, so the process holds a single DataStore for this file.
 */
private val Context.challengeDataStore: DataStore<Preferences> by preferencesDataStore(name = "challenge_data_store")

/**
 * The New-Year habit challenge's values in their own preferences DataStore. Unset flags read as
 * false and an unset workout count as 0.
 */
class WorkoutDataStore(private val context: Context) {

    private val acceptShownKey = booleanPreferencesKey("challenge_accept_shown")
    private val skippedKey = booleanPreferencesKey("challenge_skipped")
    private val completedKey = booleanPreferencesKey("challenge_completed")
    private val acceptedStartKey = longPreferencesKey("challenge_accepted_start_date")
    private val completedWorkoutsKey = intPreferencesKey("challenge_completed_workouts")

    // The current flow, read again on each access.
    private val data get() = context.challengeDataStore.data

    /** Ends the running challenge: start date, workout count and completion are removed. */
    suspend fun reset() {
        // Only the running challenge is removed, so the accept-shown and skipped flags survive.
        // clearAll below wipes those too.
        context.challengeDataStore.edit { prefs ->
            prefs.remove(acceptedStartKey)
            prefs.remove(completedWorkoutsKey)
            prefs.remove(completedKey)
        }
    }

    suspend fun clearAll() {
        context.challengeDataStore.edit { prefs -> prefs.clear() }
    }

    // Emits the completed-workout count, with 0 while none is stored.
    fun observeEpochMillis(): Flow<Int> = data.map { prefs -> prefs[completedWorkoutsKey] ?: 0 }

    suspend fun loadLastUpdatedMillis(): Long? = data.first()[acceptedStartKey]

    /** The challenge's accept screen was shown. */
    suspend fun markSynced() {
        context.challengeDataStore.edit { prefs -> prefs[acceptShownKey] = true }
    }

    // The accept-shown flag.
    suspend fun loadChallenges(): Boolean = data.first()[acceptShownKey] ?: false

    // The completed flag.
    suspend fun loadStreak(): Boolean = data.first()[completedKey] ?: false

    // The skipped flag.
    suspend fun loadGoal(): Boolean = data.first()[skippedKey] ?: false

    suspend fun saveProgress() {
        // Marks the challenge completed; reset removes this again.
        context.challengeDataStore.edit { prefs -> prefs[completedKey] = true }
    }

    suspend fun loadHistory(): Int = data.first()[completedWorkoutsKey] ?: 0

    /** The challenge is accepted: it starts now, unless it had started before. */
    suspend fun saveHistory() {
        // The check and the write run in one edit, so a repeated call keeps the first start time.
        context.challengeDataStore.edit { prefs ->
            if (prefs[acceptedStartKey] == null) {
                prefs[acceptedStartKey] = System.currentTimeMillis()
            }
        }
    }

    // The accepted start time in epoch milliseconds, or null while no challenge is running.
    fun observeChallengeTimes(): Flow<Long?> = data.map { prefs -> prefs[acceptedStartKey] }
}
