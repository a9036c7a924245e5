/*
 * Boolean flag for the gym exercise reps and weight spotlight, stored under
 * gymExerciseRepsWeightSpotlight in the shared workout DataStore.
 */
package app.workout.spotlight

import android.content.Context
import app.prefs.BooleanPreference

class GymExerciseRepsWeightSpotlight(context: Context) :
    BooleanPreference(
        dataStore = SpotlightKeys.getWorkoutDataStore(context),
        key = SpotlightKeys.gymExerciseRepsWeightSpotlight,
    ) {
    override val name: String = "GYM_EXERCISE_REPS_WEIGHT"

    companion object
}
