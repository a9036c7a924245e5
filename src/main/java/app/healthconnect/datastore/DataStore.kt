package app.healthconnect.datastore

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first

private val Context.healthConnectDataStore by preferencesDataStore(name = "health_connect")

/**
 * Health sync's own preferences: whether sync is switched on, the Health Connect changes token of
 * the last sync and when that sync ran (epoch millis). HealthActivityRepository reads and writes it.
 */
class DataStore(context: Context) {
    private val store = context.applicationContext.healthConnectDataStore

    private suspend fun <T> read(key: Preferences.Key<T>): T? = store.data.first()[key]

    /** Off until switched on. */
    suspend fun getSyncState(): Boolean = read(SYNC_ENABLED) ?: false

    suspend fun setSyncEnabled(enabled: Boolean) {
        store.edit { it[SYNC_ENABLED] = enabled }
    }

    suspend fun getSyncToken(): String? = read(SYNC_TOKEN)

    suspend fun setSyncToken(token: String) {
        store.edit { it[SYNC_TOKEN] = token }
    }

    suspend fun getLastSyncTime(): Long? = read(LAST_SYNC_TIME)

    suspend fun setLastSyncTime(millis: Long) {
        store.edit { it[LAST_SYNC_TIME] = millis }
    }

    private companion object {
        val SYNC_ENABLED = booleanPreferencesKey("sync_enabled")
        val SYNC_TOKEN = stringPreferencesKey("sync_token")
        val LAST_SYNC_TIME = longPreferencesKey("last_sync_time")
    }
}
