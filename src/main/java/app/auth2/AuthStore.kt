/*
 * Keeps sign-in state (tokens, uuid, email, and flags for signed in and account creation error) in
 * the shared "auth" DataStore. Each reader maps the store's data flow to one key, so its flow
 * emits again after any write to the store. Each writer edits a single key in its own transaction,
 * and clearAuth empties the whole store.
 */
package app.auth2

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class AuthStore(
    private val context: Context
) {

    // ---------- Keys ----------
    private val authTokenKey = stringPreferencesKey("auth_token")
    private val authUuidKey = stringPreferencesKey("auth_uuid")

    private val refreshTokenKey = stringPreferencesKey("refresh_token")
    private val signInKey = booleanPreferencesKey("is_sign_in")
    private val authEmailKey = stringPreferencesKey("auth_email")

    private val accountCreateErrorKey =
        booleanPreferencesKey("account_create_error")

    /**
     * Emits null until setAuthToken has run, and again after clearAuth.
     */
    fun observeAuthToken(): Flow<String?> =
        context.dataStore.data.map { prefs ->
            prefs[authTokenKey]
        }

    fun observeAuthUuid(): Flow<String?> =
        context.dataStore.data.map { prefs ->
            prefs[authUuidKey]
        }

    fun observeAuthEmail(): Flow<String?> =
        context.dataStore.data.map { prefs ->
            prefs[authEmailKey]
        }

    fun observeRefreshToken(): Flow<String?> =
        context.dataStore.data.map { prefs ->
            prefs[refreshTokenKey]
        }

    /**
     * Reads once rather than observing. first() takes the current snapshot and stops collecting,
     * and an unset flag counts as false.
     */
    suspend fun isAccountCreateError(): Boolean =
        context.dataStore.data
            .map { prefs -> prefs[accountCreateErrorKey] ?: false }
            .first()

    /**
     * An unset flag maps to false, so a cleared store and a never-signed-in user read the same.
     */
    fun observeSignedIn(): Flow<Boolean> =
        context.dataStore.data.map { prefs -> prefs[signInKey] ?: false }




    suspend fun setAccountCreateError(value: Boolean) {
        context.dataStore.edit { prefs ->
            prefs[accountCreateErrorKey] = value
        }
    }





    /**
     * Each setter commits separately, so a caller that sets token, uuid and refresh token makes
     * three writes, and an observer can see some updated before others.
     */
    suspend fun setAuthToken(token: String) {
        context.dataStore.edit { prefs ->
            prefs[authTokenKey] = token
        }
    }

    suspend fun setAuthUuid(uuid: String) {
        context.dataStore.edit { prefs ->
            prefs[authUuidKey] = uuid
        }
    }

    suspend fun setAuthEmail(email: String) {
        context.dataStore.edit { prefs ->
            prefs[authEmailKey] = email
        }
    }

    suspend fun setRefreshToken(token: String) {
        context.dataStore.edit { prefs ->
            prefs[refreshTokenKey] = token
        }
    }

    suspend fun setSignedIn(value: Boolean) {
        context.dataStore.edit { prefs ->
            prefs[signInKey] = value
        }
    }

    /**
     * Removes every key in the store, the account creation error flag included, not only the
     * tokens.
     */
    suspend fun clearAuth() {
        context.dataStore.edit { prefs ->
            prefs.clear()
        }
    }
}
