/*
 * Persists a single WorkoutType in homeDataStore under one string key, writing its value and
 * turning it back through WorkoutType.fromValue on read.
 */
package app.workoutplan

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.home.plan.WorkoutType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class WorkoutPlanDayRepository(private val context: Context) {
    private val dayTypeKey = stringPreferencesKey("workout_plan_day_type")

    /**
     * first() reads one snapshot instead of observing changes, and the result is null when no day
     * type has been saved.
     */
    suspend fun getDayType(): WorkoutType? =
        context.homeDataStore.data.map { preferences ->
            preferences[dayTypeKey]
        }.first()?.let { WorkoutType.fromValue(it) }

    /**
     * edit writes atomically and overwrites any earlier day type.
     */
    suspend fun saveDayType(dayType: WorkoutType) {
        context.homeDataStore.edit { preferences ->
            preferences[dayTypeKey] = dayType.value
        }
    }
}
