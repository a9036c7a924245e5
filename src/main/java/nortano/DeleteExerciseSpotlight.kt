/*
 * A spotlight flag named DELETE_EXERCISE, kept under deleteKey in the workout customization store.
 */
package nortano

import android.content.Context
import app.prefs.BooleanPreference

class DeleteExerciseSpotlight(context: Context):
        BooleanPreference(context.workoutCustomizationSpotlightDataStore, deleteKey){
    override val name: String =
        "DELETE_EXERCISE"

    companion object
}
