/*
 * Binds a BooleanPreference named STREAK_INFO to infoShownKey in the shared spotlight datastore.
 */
package app.streak

import android.content.Context
import app.prefs.BooleanPreference

class InfoStreakSpotlight(context: Context) : BooleanPreference(context.spotlightsDatastore, infoShownKey) {
    override val name = "STREAK_INFO"

    companion object
}
