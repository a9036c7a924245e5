package datastore

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import app.engagement.getAppSessionDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The app-session values in the "app_session" Preferences DataStore, as AppDataRepository's
 * callers use them: the launch count (raised once per process start by AppStartupUseCase, read by
 * AttributionTracker), whether "onboarding completed" was already sent (ProfileSaver) and whether
 * the what's-new sign-in prompt was shown (AppRefresher).
 */
class AppDataStore(context: Context) {

    private val dataStore = context.getAppSessionDataStore()

    /** Counts one more app launch. */
    suspend fun clearAll() {
        dataStore.edit { it[APP_LAUNCHES_COUNT] = (it[APP_LAUNCHES_COUNT] ?: 0) + 1 }
    }

    /** True once the completed onboarding was sent. */
    suspend fun readSettings(): Boolean = dataStore.data.map { it[ONBOARDING_COMPLETED_SENT] ?: false }.first()

    /** The launch count; null before the first launch was counted. */
    fun observeData(): Flow<Int?> = dataStore.data.map { it[APP_LAUNCHES_COUNT] }

    /** Remembers that the completed onboarding was sent. */
    suspend fun saveData() {
        dataStore.edit { it[ONBOARDING_COMPLETED_SENT] = true }
    }

    /** Remembers that the what's-new sign-in prompt was shown. */
    suspend fun deleteData() {
        dataStore.edit { it[WHATS_NEW_AUTH_SHOWN] = true }
    }

    private companion object {
        val APP_LAUNCHES_COUNT = intPreferencesKey("app_launches_count")
        val ONBOARDING_COMPLETED_SENT = booleanPreferencesKey("onboarding_completed_sent")
        val WHATS_NEW_AUTH_SHOWN = booleanPreferencesKey("whats_new_auth_shown")
    }
}
