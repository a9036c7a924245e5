/*
 * Declares one preferences DataStore on Context and exposes it inside the module.
 */
package notifications.permission

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

private val Context.datastore by preferencesDataStore("permissions_datastore")

internal fun Context.getPermissionsDataStore() = this.datastore
