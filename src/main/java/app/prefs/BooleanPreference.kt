/*
 * Stores one Boolean flag under a single DataStore key. enable writes true, enabledFlow and
 * isEnabled read it with a missing key counted as false, and readEnabled waits on that flow.
 */
package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

// Boolean flag kept in a preferences DataStore
abstract class BooleanPreference(
    private val dataStore: DataStore<Preferences>,
    private val key: Preferences.Key<Boolean>
) : AnnotationKind {
    override suspend fun enable() {
        dataStore.edit { prefs ->
            prefs[key] = true
        }
    }

    /**
     * Emits again on every DataStore change.
     */
    override fun enabledFlow(): Flow<Boolean> =
        dataStore.data.map { prefs -> prefs[key] ?: false }

    override suspend fun isEnabled(): Boolean =
        dataStore.data.map { prefs -> prefs[key] }.first() ?: false

    // Suspends until the flag becomes true
    suspend fun readEnabled() {
        // Skips false emissions and returns at the first true, at once if the flag is already set.
        enabledFlow().first { it }
    }
}
