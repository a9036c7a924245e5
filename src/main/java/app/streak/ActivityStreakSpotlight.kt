/*
 * Binds a BooleanPreference named STREAK_ACTIVITIES to activitiesShownKey in the shared spotlight
 * datastore.
 */
package app.streak

import android.content.Context
import app.prefs.BooleanPreference

class ActivityStreakSpotlight(context: Context) : BooleanPreference(context.spotlightsDatastore, activitiesShownKey) {
    override val name = "STREAK_ACTIVITIES"

    companion object
}
