/*
 * Reads the has_premium boolean from the shared preferences DataStore as a flow, emitting false
 * whenever the key is absent.
 */
package premium

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.map

class PremiumRepository(private val context: Context) {

    companion object {
        private val premiumKey = booleanPreferencesKey("has_premium")
    }

    fun premiumFlow() = PremiumDataStore.getDataStore(context).data.map { preferences ->
        preferences[premiumKey] ?: false
    }


}
