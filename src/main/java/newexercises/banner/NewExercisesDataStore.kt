/*
 * Declares the banner's storage: a Preferences DataStore file named new_exercises_data_store,
 * created once per process by the top-level delegate, and its boolean key.
 */
package newexercises.banner

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

val Context.newExercisesDataStore: DataStore<Preferences> by preferencesDataStore("new_exercises_data_store")
val bannerKey = booleanPreferencesKey("new_exercises_banner")
