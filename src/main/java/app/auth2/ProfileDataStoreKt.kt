/*
 * Declares a preferences DataStore named "profile" on Context, which the profile params repository
 * reads and edits.
 */
package app.auth2

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

internal val Context.profileDataStore: androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>
        by preferencesDataStore(name = "profile")
