/*
 * Boolean flag for the set preview replace spotlight, kept under setPreviewReplaceSpotlight in the
 * shared workout DataStore and named SET_PREVIEW_REPLACE.
 */
package app.workout.spotlight

import android.content.Context
import app.prefs.BooleanPreference

class SetPreviewReplaceSpotlight(context: Context) :
    BooleanPreference(
        dataStore = SpotlightKeys.getWorkoutDataStore(context),
        key = SpotlightKeys.setPreviewReplaceSpotlight,
    ) {
    override val name: String = "SET_PREVIEW_REPLACE"

    companion object
}
