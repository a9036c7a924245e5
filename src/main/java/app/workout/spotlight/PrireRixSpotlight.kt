package app.workout.spotlight

import android.content.Context
import app.prefs.BooleanPreference

/**
 * Backed by the prireRixShown key in the shared workout DataStore.
 */
class PrireRixSpotlight(context: Context) :
    BooleanPreference(
        dataStore = SpotlightKeys.getWorkoutDataStore(context),
        key = SpotlightKeys.prireRixShown,
    ) {
    override val name: String = "WEIGHT_PERSONALIZATION"

    companion object
}
