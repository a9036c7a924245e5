/*
 * Exposes one process-wide preferences DataStore named "onboarding", so every caller shares the
 * same stored data.
 */
package app.onboarding2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.dataStore by preferencesDataStore(name = "onboarding")

fun Context.getDataStore2(): DataStore<Preferences> = dataStore
