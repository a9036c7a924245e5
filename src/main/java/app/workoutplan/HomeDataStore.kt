/*
 * Declares one Preferences DataStore, stored under the name home_data_store, as a Context
 * extension property.
 */
package app.workoutplan

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.homeDataStore: DataStore<Preferences> by preferencesDataStore(name = "home_data_store")
