/*
 * Persists onboarding answers and a shown flag as key-value pairs in the shared onboarding
 * DataStore. Each getter takes only the first snapshot of the data flow, so it returns the current
 * value without observing later changes. Each setter runs its own edit transaction and suspends
 * until the change is written, so all calls must come from a coroutine.
 */
package app.onboarding2

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class OnboardingRepository(private val context: Context) {

    /**
     * These strings are the stored key names, so renaming one leaves values saved under the old
     * name unreadable.
     */
    private val isShownKey = booleanPreferencesKey("is_shown")
    private val fitnessLevelKey = stringPreferencesKey("fitness_level")
    private val daysSelectedKey = intPreferencesKey("days_selected")
    private val bodyTypeKey = stringPreferencesKey("body_type")
    private val workoutGoalKey = stringPreferencesKey("workout_goal")
    private val sourceKey = stringPreferencesKey("source")
    private val gymTypeKey = stringPreferencesKey("gym_type")


    /**
     * Returns null when the key has never been written, because the preferences map lacks it.
     */
    suspend fun getBodyType(): String? = context.getDataStore2().data.map { preferences -> preferences[bodyTypeKey] }.first()
    suspend fun getFitnessLevel(): String? = context.getDataStore2().data.map { preferences -> preferences[fitnessLevelKey] }.first()
    suspend fun getWorkoutGoal(): String? = context.getDataStore2().data.map { preferences -> preferences[workoutGoalKey] }.first()
    suspend fun getSource(): String? = context.getDataStore2().data.map { preferences -> preferences[sourceKey] }.first()
    /**
     * A missing flag counts as false, so onboarding reads as not shown until setIsShown(true) has
     * run.
     */
    suspend fun getIsShown(): Boolean = context.getDataStore2().data.map { preferences -> preferences[isShownKey] }.first() ?: false

    /**
     * Each setter overwrites any earlier value; edit applies the change atomically, but calling
     * two setters gives two separate writes.
     */
    suspend fun setBodyType(value: String) { context.getDataStore2().edit { preferences -> preferences[bodyTypeKey] = value } }
    suspend fun setDaysSelected(value: Int) { context.getDataStore2().edit { preferences -> preferences[daysSelectedKey] = value } }
    suspend fun setFitnessLevel(value: String) { context.getDataStore2().edit { preferences -> preferences[fitnessLevelKey] = value } }
    suspend fun setWorkoutGoal(value: String) { context.getDataStore2().edit { preferences -> preferences[workoutGoalKey] = value } }
    suspend fun setGymType(value: String) { context.getDataStore2().edit { prefs -> prefs[gymTypeKey] = value } }
    suspend fun setIsShown(value: Boolean) { context.getDataStore2().edit { preferences -> preferences[isShownKey] = value } }
    suspend fun setSource(value: String) { context.getDataStore2().edit { preferences -> preferences[sourceKey] = value } }
}
