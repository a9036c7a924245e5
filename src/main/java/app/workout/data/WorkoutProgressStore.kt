/*
 * Keeps the "workout_progress" Preferences DataStore private to this file and hands it out through
 * a plain function, so callers reach it without using the extension property.
 */
package app.workout.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.datastore by preferencesDataStore(
    name = "workout_progress"
)

fun getWorkoutProgressDataStore(context: Context): DataStore<Preferences> = context.datastore
