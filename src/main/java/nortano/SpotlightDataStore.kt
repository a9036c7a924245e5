/*
 * Defines the shared Preferences DataStore for workout customization spotlights and the four
 * boolean keys stored in it. Each spotlight preference class pairs this store with one of these
 * keys.
 */
package nortano

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

val Context.workoutCustomizationSpotlightDataStore: DataStore<Preferences> by preferencesDataStore("workout_customization_data_store")

/**
 * Each key name is distinct, so the four flags never overwrite one another in the shared file.
 */
val addKey = booleanPreferencesKey("add_exercise_spotlight")
val deleteKey = booleanPreferencesKey("delete_exercise_spotlight")
val reorderKey = booleanPreferencesKey("reorder_exercise_spotlight")
val replaceKey = booleanPreferencesKey("replace_exercise_spotlight")
