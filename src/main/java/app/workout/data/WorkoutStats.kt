/*
 * Keeps workout counters and a last-fetched timestamp in the "workout" Preferences DataStore,
 * reached through Context.getWorkoutStore. The suspend getters read one snapshot with first().
 * Each increment does its read-modify-write inside one edit block, so the update is applied
 * atomically. The two Flow getters emit a fresh count whenever the store changes. Missing keys
 * read as 0.
 */
package app.workout.data

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class WorkoutStats(private val context: Context) {
    /**
     * These strings are the on-disk key names, so changing one leaves values already stored under
     * the old name unread.
     */
    companion object WorkoutStatsKeys {
        val workoutFetchedTimeKey = longPreferencesKey("workout_fetched_time")
        val workoutsNumberKey = intPreferencesKey("workouts_number")
        val completedWorkoutsKey = intPreferencesKey("completed_workouts")
        val successfulCompletedWorkoutsKey = intPreferencesKey("successful_completed_workouts")
    }

    /**
     * Removes every preference in the "workout" store, not just the four keys declared above.
     */
    suspend fun clearWorkoutStats() {
        val dataStore = context.getWorkoutStore()
        dataStore.edit { prefs ->
            prefs.clear()
        }
    }

    suspend fun getLastFetchedTime(): Long {
        val dataStore = context.getWorkoutStore()
        val lastFetchedTime = dataStore.data
            .map { prefs -> prefs[workoutFetchedTimeKey] }
            .first()
        // A missing timestamp maps to 0 rather than null, so callers always get a plain Long.
        return lastFetchedTime ?: 0
    }

    // Falls back to the completed count when no workouts number was stored yet.
    suspend fun getWorkoutsNumber(): Int {
        val dataStore = context.getWorkoutStore()
        return dataStore.data
            .map { prefs -> prefs[workoutsNumberKey]  ?: prefs[completedWorkoutsKey] ?: 0}
            .first()
    }

    suspend fun incrementCompletedWorkouts() {
        val dataStore = context.getWorkoutStore()
        dataStore.edit { prefs ->
            val current = prefs[completedWorkoutsKey] ?: 0
            prefs[completedWorkoutsKey] = current + 1
        }
    }

    suspend fun incrementSuccessfulWorkouts() {
        val dataStore = context.getWorkoutStore()
        dataStore.edit { prefs ->
            val current = prefs[successfulCompletedWorkoutsKey] ?: 0
            prefs[successfulCompletedWorkoutsKey] = current + 1
        }
    }

    suspend fun incrementWorkoutsNumber() {
        val dataStore = context.getWorkoutStore()
        dataStore.edit { prefs ->
            val current = prefs[workoutsNumberKey] ?: prefs[completedWorkoutsKey] ?: 0
            prefs[workoutsNumberKey] = current + 1
        }
    }

    /**
     * Collecting this flow emits the current completed count and emits again after later edits to
     * the store, with 0 before any increment.
     */
    fun getCompletedWorkoutsFlow(): Flow<Int> {
        val dataStore = context.getWorkoutStore()
        return dataStore.data.map { prefs ->
            prefs[completedWorkoutsKey] ?: 0
        }
    }

    fun getSuccessfulWorkoutsFlow(): Flow<Int> {
        val dataStore = context.getWorkoutStore()
        return dataStore.data.map { prefs ->
            prefs[successfulCompletedWorkoutsKey] ?: 0
        }
    }

    suspend fun setLastFetchedTime(lastFetchedTime: Long) {
        val dataStore = context.getWorkoutStore()
        dataStore.edit { prefs ->
            prefs[workoutFetchedTimeKey] = lastFetchedTime
        }
    }
}
