/*
 * A spotlight flag named ADD_EXERCISE, kept under addKey in the workout customization store.
 */
package nortano

import android.content.Context
import app.prefs.BooleanPreference

class AddExerciseSpotlight(context: Context):
        BooleanPreference(context.workoutCustomizationSpotlightDataStore, addKey){
    override val name: String =
        "ADD_EXERCISE"

    companion object
}
