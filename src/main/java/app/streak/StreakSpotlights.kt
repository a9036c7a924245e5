/*
 * Declares one preferences datastore on Context and the four boolean keys that the streak
 * spotlight preference classes are built on.
 */
package app.streak

import androidx.datastore.preferences.core.booleanPreferencesKey
import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/**
 * Declared at top level as a delegate so the process keeps a single DataStore for this file name.
 */
val Context.spotlightsDatastore by preferencesDataStore(name = "activity_streaks_spotlight")

val streakShownKey = booleanPreferencesKey("is_streak_shown")
val infoShownKey = booleanPreferencesKey("is_info_shown")
val activitiesShownKey = booleanPreferencesKey("is_activities_shown")
val chartShownKey = booleanPreferencesKey("is_chart_shown")
