/*
 * A spotlight flag named REPLACE_EXERCISE, kept under replaceKey in the workout customization
 * store.
 */
package nortano

import android.content.Context
import app.prefs.BooleanPreference

class MelreNiaSpotlight(context: Context):
        BooleanPreference(context.workoutCustomizationSpotlightDataStore, replaceKey){
    override val name: String =
        "REPLACE_EXERCISE"

    companion object
}
