/*
 * Preferences DataStore named settings_spotlight, exposed on any Context; the delegate keeps a
 * single instance for that file.
 */
package app.settings2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.settingsSpotlightDataStore: DataStore<Preferences> by preferencesDataStore(name = "settings_spotlight")
