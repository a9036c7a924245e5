/*
 * Stores whether the app should ask for notification permissions as one boolean key in the
 * permissions DataStore. The setter writes that key and the getter reads it once.
 */
package notifications.permission

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class NotificationPermissionStore(private val context: Context) {

    companion object {
        private val shouldAskKey = booleanPreferencesKey("should_ask_notification_permissions")
    }

    suspend fun setShouldAskNotificationPermissions(shouldAsk: Boolean) {
        context.getPermissionsDataStore().edit { prefs ->
            prefs[shouldAskKey] = shouldAsk
        }
    }

    /**
     * Only the first snapshot is read, so this returns a single value and does not track changes;
     * an unset key gives false.
     */
    suspend fun shouldAskNotificationPermissions() = context.getPermissionsDataStore()
        .data
        .map { prefs ->
            prefs[shouldAskKey]
        }
        .first() ?: false
}
