/*
 * Boolean flag for the exercise list button spotlight, kept under exerciseListButtonSpotlight in
 * the shared workout DataStore and named EXERCISE_LIST.
 */
package app.workout.spotlight

import android.content.Context
import app.prefs.BooleanPreference

class ExerciseListSpotlight(context: Context) :
    BooleanPreference(
        dataStore = SpotlightKeys.getWorkoutDataStore(context),
        key = SpotlightKeys.exerciseListButtonSpotlight,
    ) {
    override val name: String = "EXERCISE_LIST"

    companion object
}
