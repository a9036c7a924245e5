package app.streak

import V1.h_2
import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/**
 * A single top-level delegate keeps one DataStore per file, as DataStore requires.
 */
val Context.spotlightsDatastore by preferencesDataStore(name = "activity_streaks_spotlight")

val streakShownKey = h_2.a("is_streak_shown")
val infoShownKey = h_2.a("is_info_shown")
val activitiesShownKey = h_2.a("is_activities_shown")
val chartShownKey = h_2.a("is_chart_shown")
