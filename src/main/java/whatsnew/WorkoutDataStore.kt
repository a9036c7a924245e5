/*
 * Exposes the app's shared preferences DataStore to any Context.
 */
package whatsnew

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The top-level delegate gives every Context one cached store for this file.
 */
private val Context.dataStore by preferencesDataStore("workout_custom")

fun Context.getWorkoutDataStore() : DataStore<Preferences> = dataStore
