/*
 * Keeps a persisted count of how often the rate-us prompt was shown, stored as one integer in the
 * rate-us preferences DataStore.
 */
package rateus

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class RateUsCounter(private val context: Context) {

    companion object {
        private val SHOWN_COUNT_KEY = intPreferencesKey("rate_us_shown_count")
    }

    /**
     * Takes only the first emission, the current stored snapshot; a missing key reads as 0.
     */
    suspend fun getShownCount(): Int = context.getRateUsDataStore().data.map { preferences ->
        preferences[SHOWN_COUNT_KEY] ?: 0
    }.first()

    suspend fun incrementShownCount() {
        // Read and write run inside one DataStore edit, so concurrent increments are not lost;
        // starting from no value, the first call stores 1.
        context.getRateUsDataStore().edit { preferences ->
            val current = preferences[SHOWN_COUNT_KEY] ?: 0
            preferences[SHOWN_COUNT_KEY] = current + 1
        }
    }
}
