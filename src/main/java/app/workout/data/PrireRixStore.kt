/*
 * Declares a Preferences DataStore on Context, stored under the name "weight_personalization",
 * plus two boolean keys for its intro-shown flag and its don't-show flag.
 */
package app.workout.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

val Context.prireRixDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "weight_personalization"
)

val introShownKey = booleanPreferencesKey("weight_personalization_intro_shown")
val dontShowKey = booleanPreferencesKey("weight_personalization_dont_show")
