/*
 * Keeps an arbitrary string-keyed map of extra profile values as one JSON string under a single
 * key in the profile DataStore. Moshi converts the map in both directions.
 */
package app.auth2

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.firstOrNull

class AdditionalProfileParamsRepository(
    private val context: Context,
    private val moshi: Moshi
) {
    private val additionalParamsKey = stringPreferencesKey("additional_profile_params")

    suspend fun loadAdditionalParams(): Map<String, Any?> {
        val prefs = context.profileDataStore.data.firstOrNull()
        // A missing snapshot or a missing key yields an empty map rather than an error.
        val json = prefs?.get(additionalParamsKey) ?: return emptyMap()
        return moshi.adapter<Map<*, *>>(Map::class.java)
            .fromJson(json)
            ?.let { it as? Map<String, Any?> }
            ?: emptyMap()
    }

    suspend fun saveAdditionalParams(params: Map<String, Any?>) {
        // Saving replaces the whole stored JSON, so keys absent from params are dropped rather
        // than merged.
        val json = moshi.adapter<Map<*, *>>(Map::class.java).toJson(params)
        context.profileDataStore.edit { preferences ->
            preferences[additionalParamsKey] = json
        }
    }
}
