/*
 * Boolean flag for the set preview reps and weight spotlight, stored under
 * setPreviewRepsWeightSpotlight in the shared workout DataStore.
 */
package app.workout.spotlight

import android.content.Context
import app.prefs.BooleanPreference

class SetPreviewRepsWeightSpotlight(context: Context) :
    BooleanPreference(
        dataStore = SpotlightKeys.getWorkoutDataStore(context),
        key = SpotlightKeys.setPreviewRepsWeightSpotlight,
    ) {
    override val name: String = "SET_PREVIEW_REPS_WEIGHT"

    companion object
}
