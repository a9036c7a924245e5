/*
 * Defines the "workout" Preferences DataStore as a private Context property and exposes it through
 * the getWorkoutStore extension that WorkoutStats uses.
 */
package app.workout.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.datastore by preferencesDataStore(
    name = "workout"
)

fun Context.getWorkoutStore(): DataStore<Preferences> = datastore
