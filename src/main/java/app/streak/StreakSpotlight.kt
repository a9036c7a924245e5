/*
 * Binds a BooleanPreference named STREAKS to streakShownKey in the shared spotlight datastore.
 */
package app.streak

import android.content.Context
import app.prefs.BooleanPreference

class StreakSpotlight(context: Context) : BooleanPreference(context.spotlightsDatastore, streakShownKey) {
    override val name = "STREAKS"

    companion object
}
