package app.workout.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

private val Context.workoutSyncDataStore: DataStore<Preferences> by preferencesDataStore(name = "workout_sync")

/**
 * The workout sync's state as WorkoutSyncRepository keeps it: whether a sync is running, whether one
 * has completed (what the start waits for) and when it completed.
 */
class WorkoutDataSource(private val context: Context) {
    private val inProgressKey = booleanPreferencesKey("sync_in_progress")
    private val completedKey = booleanPreferencesKey("sync_completed")
    private val completedAtKey = longPreferencesKey("sync_completed_at")

    /** Forgets the sync state (sign-out). */
    suspend fun clearExports() {
        context.workoutSyncDataStore.edit { it.clear() }
    }

    /** Whether a sync is running. */
    suspend fun loadAllExports(): Boolean? = context.workoutSyncDataStore.data.first()[inProgressKey]

    suspend fun setExportEnabled(enabled: Boolean) {
        context.workoutSyncDataStore.edit { it[inProgressKey] = enabled }
    }

    suspend fun setExportAutoSync(enabled: Boolean) {
        context.workoutSyncDataStore.edit { it[completedKey] = enabled }
    }

    /** Stores when the last sync completed. */
    suspend fun loadExportById(id: Long?) {
        context.workoutSyncDataStore.edit { prefs ->
            if (id == null) prefs.remove(completedAtKey) else prefs[completedAtKey] = id
        }
    }

    /** Whether a sync has completed. */
    fun observeExports(): Flow<Boolean?> = context.workoutSyncDataStore.data.map { it[completedKey] }
}
