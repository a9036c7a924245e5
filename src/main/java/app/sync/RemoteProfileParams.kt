/*
 * Builds extra profile parameters from remote config. A JSON list of key names stored under
 * additional_profile_params picks the parameters. Each key's value is converted to the first type
 * it parses as. Entries whose value prints as empty are dropped.
 */
package app.sync

import app.remoteconfig.RemoteConfigRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RemoteProfileParams(
    private val moshi: Moshi,
    private val remoteConfig: RemoteConfigRepository,
) {
    // An empty string stays empty; otherwise boolean, double and long are preferred over the string value.
    private suspend fun loadParamValue(key: String): Any = with(remoteConfig.getValue(key)) {
        val stringValue = runCatching(FirebaseRemoteConfigValue::asString).getOrNull()
        if (stringValue != null && stringValue.isEmpty()) return@with ""
        val booleanValue = runCatching(FirebaseRemoteConfigValue::asBoolean).getOrNull()
        val doubleValue = runCatching(FirebaseRemoteConfigValue::asDouble).getOrNull()
        val longValue = runCatching(FirebaseRemoteConfigValue::asLong).getOrNull()
        // The first successful conversion wins, so a numeric string is returned as a Double before
        // Long is tried.
        booleanValue
            ?: doubleValue
            ?: longValue
            ?: stringValue
            ?: ""
    }

    suspend fun loadAdditionalProfileParams(): Map<String, Any> =
        moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
            .fromJson(remoteConfig.getString(REMOTE_CONFIG_PARAMETERS_KEY)).orEmpty()
            .associateWith { key -> loadParamValue(key) }
            .filterValues { value -> value.toString().isNotEmpty() }

    companion object {
        const val REMOTE_CONFIG_PARAMETERS_KEY = "additional_profile_params"
    }
}
