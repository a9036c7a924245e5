/*
 * Stores an activity streak count and its timestamp in the activity_streaks DataStore and exposes
 * them as a flow of ActivityStreak. The two values are written by separate calls, so readers only
 * get a streak once both keys exist.
 */
package coach.streak

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import app.activity.ActivityStreak
import app.measurement.toLocalDateTimeFromMillis
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class StreakPreferences(private val context: Context) {

    companion object {
        val streakKey = intPreferencesKey("activity_streak")
        val timestampKey = longPreferencesKey("activity_streak_timestamp")
    }

    /**
     * Each read of this property builds a new mapped flow over the store's data, which emits again
     * after any edit.
     */
    val streakFlow: Flow<ActivityStreak?>
        get() = context.activityStreaksDataStore.data.map { preferences ->
            val streak = preferences[streakKey]
            val timestamp = preferences[timestampKey]

            // Returns null if either key is missing, e.g. after saveStreak but before
            // saveTimestamp, or after clearStreak.
            if (streak == null || timestamp == null) return@map null

            return@map ActivityStreak(
                streak = streak,
                date = timestamp.toLocalDateTimeFromMillis()
            )
        }

    suspend fun saveStreak(streak: Int) {
        context.activityStreaksDataStore.edit { preferences ->
            preferences[StreakPreferences.Companion.streakKey] = streak
        }
    }

    /**
     * The value is read back with toLocalDateTimeFromMillis, so it is taken as epoch milliseconds.
     */
    suspend fun saveTimestamp(timestamp: Long) {
        context.activityStreaksDataStore.edit { preferences ->
            preferences[StreakPreferences.Companion.timestampKey] = timestamp
        }
    }

    /**
     * Removes every key in this store, not just the streak and timestamp.
     */
    suspend fun clearStreak() {
        context.activityStreaksDataStore.edit { preferences ->
            preferences.clear()
        }
    }
}
