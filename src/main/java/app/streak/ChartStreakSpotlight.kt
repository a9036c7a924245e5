/*
 * Binds a BooleanPreference named STREAK_CHART to chartShownKey in the shared spotlight datastore.
 */
package app.streak

import android.content.Context
import app.prefs.BooleanPreference

class ChartStreakSpotlight(context: Context) : BooleanPreference(context.spotlightsDatastore, chartShownKey) {
    override val name = "STREAK_CHART"

    companion object
}
