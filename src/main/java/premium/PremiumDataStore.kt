/*
 * Exposes one preferences DataStore named debug_data through a Context extension delegate, so
 * every caller of getDataStore shares one store instance per process.
 */
package premium

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

internal abstract class PremiumDataStore {

    companion object {

        private val Context.datastore: DataStore<Preferences> by preferencesDataStore(
            name = "debug_data"
        )

        internal fun getDataStore(context: Context): DataStore<Preferences> {
            return context.datastore
        }
    }
}
