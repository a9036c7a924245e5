/*
 * Declares the app's single preferences DataStore, file "auth", reachable from any Context.
 */
package app.auth2

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore by preferencesDataStore(
    name = "auth"
)
