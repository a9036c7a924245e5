/*
 * Boolean flag for the gym exercise menu spotlight, stored under the gymExerciseReplaceSpotlight
 * key in the shared workout DataStore.
 */
package app.workout.spotlight

import android.content.Context
import app.prefs.BooleanPreference

class GymExerciseMenuSpotlight(context: Context) :
    BooleanPreference(
        dataStore = SpotlightKeys.getWorkoutDataStore(context),
        key = SpotlightKeys.gymExerciseReplaceSpotlight,
    ) {
    override val name: String = "GYM_EXERCISE_MENU"

    companion object
}
